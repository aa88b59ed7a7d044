package app.ads;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.ArrayList;

public final class IconUriFetcher implements ResponseInvoker {
    public final AppLovinBridge source;

    public IconUriFetcher(AppLovinBridge appLovinBridge) {
        this.source=appLovinBridge;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        AppLovinNativeAdImpl appLovinNativeAd = (AppLovinNativeAdImpl) params.get(0);
        source.getClass();
        return appLovinNativeAd.getIconUri();
    }
}
