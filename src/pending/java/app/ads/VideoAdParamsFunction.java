package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAdController;

public final class VideoAdParamsFunction implements ResponseInvoker {
   public final AdDataHost host;

   public VideoAdParamsFunction(AdDataHost host) {
      this.host = host;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      VideoAdController controller = (VideoAdController)args.get(0);
      this.host.getClass();
      return controller.getAdParams();
   }
}
