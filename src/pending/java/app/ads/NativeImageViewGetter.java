package app.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class NativeImageViewGetter implements ResponseInvoker {
   public final AbstractVersionedAdapter adapter;

   public NativeImageViewGetter(AbstractVersionedAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      AbstractVersionedAdapter adapter = this.adapter;
      NativeContentAdView view = (NativeContentAdView)ArgumentChecks.castOrThrow(args, 0, NativeContentAdView.class);
      adapter.getClass();
      return view.getImageView();
   }
}
