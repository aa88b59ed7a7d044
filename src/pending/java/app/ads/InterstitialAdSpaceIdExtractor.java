package app.ads;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

/** Extracts the InterstitialAd spaceId from arg 0. */
public final class InterstitialAdSpaceIdExtractor implements ResponseInvoker {
    public final AdSource adapter;

    public InterstitialAdSpaceIdExtractor(AdSource adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        InterstitialAdBase ad = (InterstitialAdBase) params.get(0);
        adapter.getClass();
        return ad.getAdSpaceId();
    }
}
