package app.ads;

import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;

public final class PlacementIdFunction2 implements ResponseInvoker {
   public final ArticleOwner owner;

   public PlacementIdFunction2(ArticleOwner owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      MBridgeIds ids = (MBridgeIds)args.get(0);
      this.owner.getClass();
      return ids.getPlacementId();
   }
}
