package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeBodyExtractor implements ResponseInvoker {
   public final AbstractVersionedAdapter adapter;

   public NativeBodyExtractor(AbstractVersionedAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(ArrayList arguments, AdInvocationContext invocationContext) {
      Class<NativeAdView> viewClass = NativeAdView.class;
      AbstractVersionedAdapter adapter = this.adapter;
      adapter.getClass();
      NativeAdView view = (NativeAdView) ArgumentChecks.castOrThrow(arguments, 0, viewClass);
      return view.getBodyView();
   }
}
