package app.ads;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.ArrayList;

public final class NativeImageExtractor implements ResponseInvoker {
   public final AppLovinBridge adapter;

   public NativeImageExtractor(AppLovinBridge adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(ArrayList arguments, AdInvocationContext invocationContext) {
      AppLovinNativeAdImpl nativeAd = (AppLovinNativeAdImpl)arguments.get(0);
      AppLovinBridge adapter = this.adapter;
      adapter.getClass();
      return nativeAd.getMainImageUri();
   }
}
