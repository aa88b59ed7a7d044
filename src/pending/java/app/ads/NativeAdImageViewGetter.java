package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeAdImageViewGetter implements ResponseInvoker {
  public final AbstractVersionedAdapter adapter;

  public NativeAdImageViewGetter(AbstractVersionedAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    return ((NativeAdView) ArgumentChecks.castOrThrow(arguments, 0, NativeAdView.class))
        .getImageView();
  }
}
