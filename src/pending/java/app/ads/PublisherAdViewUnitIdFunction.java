/*
 * Returns the ad unit id of a Google PublisherAdView, taken from index 0 of the argument list via
 * Arguments.get with the expected class.
 */
package app.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class PublisherAdViewUnitIdFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter adapter;

    public PublisherAdViewUnitIdFunction(AbstractVersionedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // Unlike the plain casts in most sibling functions, this lookup names the class it
        // expects.
        return ((PublisherAdView) Arguments.get(args, 0, PublisherAdView.class)).getAdUnitId();
    }
}
