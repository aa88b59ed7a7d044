/*
 * Returns the AdSize of a Google AdView, fetched from index 0 of the argument list through
 * Arguments.get with the expected class.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class AdViewSizeFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter adapter;

    public AdViewSizeFunction(AbstractVersionedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        return ((AdView) Arguments.get(args, 0, AdView.class)).getAdSize();
    }
}
