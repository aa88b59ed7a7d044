package app.ads;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

public final class InterstitialCreativeIdFunction implements ResponseInvoker {
    public final AdSource owner;

    public InterstitialCreativeIdFunction(AdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext adInvocationContext) {
        InterstitialAdBase target = (InterstitialAdBase) arguments.get(0);
        return target.getCreativeId();
    }
}
