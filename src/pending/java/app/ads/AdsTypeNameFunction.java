/*
 * Returns the name of the ads type carried by the AdRequestParameters passed as the first
 * argument.
 */
package app.ads;

import io.bidmachine.AdRequestParameters;

import java.util.ArrayList;

/**
 * Returns the name of the ads type of the given AdRequestParameters.
 */
public final class AdsTypeNameFunction implements ResponseInvoker {
    public AdsTypeNameFunction(AdcomAdHolder host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        final AdRequestParameters requestParameters = (AdRequestParameters) args.get(0);
        host.getClass();
        // Chains two calls, so a null ads type throws NullPointerException instead of returning
        // null.
        return requestParameters.getAdsType().getName();
    }

    public final AdcomAdHolder host;
}
