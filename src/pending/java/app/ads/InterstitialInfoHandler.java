package app.ads;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class InterstitialInfoHandler implements ResponseInvoker {
    public final MediaFileHost owner;

    public InterstitialInfoHandler(final MediaFileHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(
            final ArrayList argVals, final AdInvocationContext caller
    ) {
        final InterstitialAd apiArg = (InterstitialAd) argVals.get(0);
        owner.getClass();
        return apiArg.getInfo();
    }
}
