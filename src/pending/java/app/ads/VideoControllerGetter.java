package app.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class VideoControllerGetter implements ResponseInvoker {
   public final AbstractVersionedAdapter host;

   public VideoControllerGetter(AbstractVersionedAdapter host) {
      this.host = host;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      AbstractVersionedAdapter host = this.host;
      PublisherAdView adView = (PublisherAdView)ArgumentChecks.castOrThrow(args, 0, PublisherAdView.class);
      host.getClass();
      return adView.getVideoController();
   }
}
