/*
 * A WeakHashMap from views to weak references that reports every put to the AdServiceRegistry
 * before storing the entry; provide returns the map itself, so callers that write into it go
 * through this hook.
 */
package app.ads;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class WeakViewMap extends WeakHashMap implements ValueProvider
{
    public final AdServiceRegistry registry;
    public final AdInvocationContext callback;

    public WeakViewMap (
            AdServiceRegistry registry,
            WeakHashMap map,
            AdInvocationContext callback)
    {
        super(map);
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final Object provide ()
    {
        return this;
    }

    @Override
    public final Object put (
            Object view,
            Object cb)
    {
        // Keys must be Views and values WeakReferences; other types throw ClassCastException
        // before anything is dispatched or stored.
        View key = (View) view;
        WeakReference reference = (WeakReference) cb;
        Object[] handle = {
                key,
                reference
        };
        String tag =
                StringFog.decrypt(
                        "",
                        "");
        // The registry receives the view and reference before the map changes; the return value is
        // the previous reference stored for that view, or null.
        registry.dispatchCall(this, callback, tag, handle);
        return (WeakReference) super.put(key, reference);
    }
}
