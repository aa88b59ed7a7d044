/*
 * Returns the URL of the AdData passed as the first argument and ignores the callback.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class AdUrlGetter implements ResponseInvoker {
    public AdUrlGetter(AdDataHost host) {
        this.host = host;
    }
    public final AdDataHost host;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        AdData adData = (AdData) args.get(0);
        // Dereferences host only so that a null host fails with NullPointerException; host is not
        // otherwise used.
        this.host.getClass();
        return adData.getURL();
    }
}
