package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class UnifiedNativeImageViewGetter implements ResponseInvoker {

  public final AbstractVersionedAdapter adapter;

  public UnifiedNativeImageViewGetter(AbstractVersionedAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Object invoke(java.util.ArrayList arguments, AdInvocationContext context) {
    return ((UnifiedNativeAdView) ArgumentChecks.castOrThrow(arguments, 0, UnifiedNativeAdView.class)).getImageView();

  }
}
