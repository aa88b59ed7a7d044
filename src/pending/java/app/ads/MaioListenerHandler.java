/*
 * Installs a MaioAdsListener through ResponseInvoker: invoke passes the listener given as the
 * first argument to the static MaioAds setter and returns null, since the call yields no value.
 */
package app.ads;

import java.util.ArrayList;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioListenerHandler implements ResponseInvoker
{
    public final MaioBridge owner;

    public MaioListenerHandler (MaioBridge owner)
    {
        this.owner = owner;
    }

    @Override
    public final Object invoke (
            ArrayList arrayList,
            AdInvocationContext callback)
    {
        MaioAdsListenerInterface maioAdsListener =
                (MaioAdsListenerInterface) arrayList.get(0);
        // A null owner throws here, before the static listener is set.
        owner.getClass();
        MaioAds.setMaioAdsListener(maioAdsListener);
        return null;
    }
}
