package app.ads;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

public final class TtConfigDataFunction implements ResponseInvoker {
   public final PangleBannerBridge bridge;

   public TtConfigDataFunction(PangleBannerBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      TTAdConfig config = (TTAdConfig)args.get(0);
      this.bridge.getClass();
      return config.getData();
   }
}
