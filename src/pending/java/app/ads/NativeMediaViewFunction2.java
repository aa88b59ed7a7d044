package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeMediaViewFunction2 implements ResponseInvoker {
   public final AbstractVersionedAdapter adapter;

   public NativeMediaViewFunction2(AbstractVersionedAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      Class<NativeAdView> viewClass = NativeAdView.class;
      this.adapter.getClass();
      return ((NativeAdView)ArgumentChecks.castOrThrow(args, 0, viewClass)).getMediaView();
   }
}
