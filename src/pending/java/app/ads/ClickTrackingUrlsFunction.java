/*
 * Returns the click tracking URLs of the AdResponse given as the first argument; a null owner
 * makes getClass throw before they are read.
 */
package app.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class ClickTrackingUrlsFunction implements ResponseInvoker {

    public final AdSource owner;

    public ClickTrackingUrlsFunction(AdSource outer) {
        owner = outer;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        AdResponse response = (AdResponse) args.get(0);
        owner.getClass();
        return response.getClickTrackingUrls();
    }
}
