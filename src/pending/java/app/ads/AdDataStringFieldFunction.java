/*
 * Returns a named string field of an AdData, taking the ad as the first argument and the key
 * passed to getStringField as the second.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class AdDataStringFieldFunction implements ResponseInvoker {

    public final AdDataHost owner;

    public AdDataStringFieldFunction(AdDataHost outer) {
        owner = outer;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        AdData ad = (AdData) args.get(0);
        String key = (String) args.get(1);
        owner.getClass();
        return ad.getStringField(key);
    }
}
