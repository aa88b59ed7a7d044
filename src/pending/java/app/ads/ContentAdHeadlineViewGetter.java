package app.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class ContentAdHeadlineViewGetter implements ResponseInvoker {
  public final AbstractVersionedAdapter adapter;

  public ContentAdHeadlineViewGetter(AbstractVersionedAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Object invoke(ArrayList arguments, AdInvocationContext context) {
    return ((NativeContentAdView) ArgumentChecks.castOrThrow(arguments, 0, NativeContentAdView.class)).getHeadlineView();
  }
}
