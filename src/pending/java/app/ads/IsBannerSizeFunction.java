/*
 * Reports whether the AppLovin ad given as the first argument has one of three banner-style sizes,
 * returning the answer boxed as a Boolean.
 */
package app.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;

import java.util.ArrayList;

public final class IsBannerSizeFunction implements ResponseInvoker {

    public final AppLovinBridge owner;

    public IsBannerSizeFunction(AppLovinBridge outer) {
        owner = outer;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        boolean result;
        AppLovinAd ad = (AppLovinAd) args.get(0);
        owner.getClass();
        // A null ad gives false instead of throwing. Only BANNER, LEADER and MREC give true, and
        // any other size gives false.
        if (ad != null && (ad.getSize() == AppLovinAdSize.BANNER || ad.getSize() == AppLovinAdSize.LEADER
                || ad.getSize() == AppLovinAdSize.MREC)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
