package app.ads;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public final class InterstitialListenerSetter implements ResponseInvoker {
    public final AdServiceRegistry registry;

    public InterstitialListenerSetter(AdServiceRegistry adServiceRegistry) {
        this.registry = adServiceRegistry;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        ((InterstitialAd) arrayList.get(0)).setAdListener((InterstitialAdListener) arrayList.get(1));
        return null;
    }
}
