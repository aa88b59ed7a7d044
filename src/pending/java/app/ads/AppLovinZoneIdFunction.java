/*
 * Returns the zone id of the AppLovin ad given as the first argument; a null owner makes getClass
 * throw first.
 */
package app.ads;

import com.applovin.sdk.AppLovinAd;

import java.util.ArrayList;

public final class AppLovinZoneIdFunction implements ResponseInvoker {

    public final AppLovinBridge owner;

    public AppLovinZoneIdFunction(AppLovinBridge outer) {
        owner = outer;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        AppLovinAd ad = (AppLovinAd) args.get(0);
        owner.getClass();
        return ad.getZoneId();
    }
}
