/*
 * Returns the appId field of a FairBid AdsConfig given as the first argument.
 */
package app.ads;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class AdsConfigAppIdFunction implements ResponseInvoker {
    public final ImpressionSource owner;

    public AdsConfigAppIdFunction(ImpressionSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        FairBid.AdsConfig config = (FairBid.AdsConfig) args.get(0);
        // The public field is read directly, so a null appId is passed back as null.
        return config.appId;
    }
}
