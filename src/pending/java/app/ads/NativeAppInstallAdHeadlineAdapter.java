package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

/**
 * Adapter implementation for {@link NativeAppInstallAdView#getHeadlineView()}.
 *
 * <p>Returns the headline view of a native app install ad layout.</p>
 *
 * @see NativeAppInstallAdView
 */
public final class NativeAppInstallAdHeadlineAdapter implements ResponseInvoker {
  public final AbstractVersionedAdapter owner;

  public NativeAppInstallAdHeadlineAdapter(AbstractVersionedAdapter owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(ArrayList args, AdInvocationContext context) {
    NativeAppInstallAdView view =
        (NativeAppInstallAdView) ArgumentChecks.castOrThrow(args, 0, NativeAppInstallAdView.class);
    return view.getHeadlineView();
  }
}
