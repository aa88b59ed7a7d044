package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class AppInstallImageViewGetter implements ResponseInvoker {
  public final AbstractVersionedAdapter adapter;

  public AppInstallImageViewGetter(AbstractVersionedAdapter adapter2) {
    this.adapter = adapter2;
  }

  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    return ((NativeAppInstallAdView) ArgumentChecks.castOrThrow(arguments, 0, NativeAppInstallAdView.class))
        .getImageView();
  }
}
