package app.ads;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class InterstitialCheckFunction implements ResponseInvoker {
   public final AdManager manager;

   public InterstitialCheckFunction(AdManager manager) {
      this.manager = manager;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      DTBAdSize size = (DTBAdSize)args.get(0);
      this.manager.getClass();
      return size.isInterstitialAd();
   }
}
