/*
 * Builds a WeakViewMap from the WeakHashMap at argument 0, the owning registry and the invocation
 * context, making a new wrapper on every call.
 */
package app.ads;

import java.util.ArrayList;
import java.util.WeakHashMap;

/* Wraps the given WeakHashMap in a WeakViewMap */
public final class WeakMapFunction implements ResponseInvoker {

    public final AdServiceRegistry owner;

    public WeakMapFunction(AdServiceRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        WeakHashMap map = (WeakHashMap) args.get(0);
        AdServiceRegistry loader = owner;
        // Null-checks the local copy of owner before the WeakViewMap constructor receives it.
        loader.getClass();
        return new WeakViewMap(loader, map, ctx);
    }
}
