package app.ads;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

public final class PlacementRewardedFunction implements ResponseInvoker {
   public final AdapterIdentity identity;

   public PlacementRewardedFunction(AdapterIdentity identity) {
      this.identity = identity;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      Placement placement = (Placement)args.get(0);
      this.identity.getClass();
      return placement.isRewardedVideo();
   }
}
