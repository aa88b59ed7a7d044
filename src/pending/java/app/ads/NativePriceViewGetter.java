package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class NativePriceViewGetter implements ResponseInvoker {
   public final AbstractVersionedAdapter adapter;

   public NativePriceViewGetter(AbstractVersionedAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      AbstractVersionedAdapter adapter = this.adapter;
      UnifiedNativeAdView view = (UnifiedNativeAdView)ArgumentChecks.castOrThrow(args, 0, UnifiedNativeAdView.class);
      adapter.getClass();
      return view.getPriceView();
   }
}
