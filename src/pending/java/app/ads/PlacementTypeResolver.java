package app.ads;

import com.hyprmx.android.sdk.placement.PlacementType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PlacementTypeResolver implements ResponseInvoker {
   public final DependencyProvider provider;

   public PlacementTypeResolver(DependencyProvider provider) {
      this.provider = provider;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      DependencyProvider provider = this.provider;
      byte index = -1;

      PlacementType type;
      resolve: {
         String name = (String)args.get(0);
         provider.getClass();
         switch(name.hashCode()) {
            case -1617199657:
               if (name.equals(StringFog.decrypt("", ""))) {
                  index = 0;
               }
               break;
            case -1372958932:
               if (name.equals(StringFog.decrypt("", ""))) {
                  index = 1;
               }
               break;
            case -65580248:
               if (name.equals(StringFog.decrypt("", ""))) {
                  index = 2;
               }
               break;
            case 543046670:
               if (name.equals(StringFog.decrypt("", ""))) {
                  index = 3;
               }
               break;
            default:
               break;
         }

         switch(index) {
            case 0:
               type = PlacementType.INVALID;
               break resolve;
            case 1:
               type = PlacementType.INTERSTITIAL;
               break resolve;
            case 2:
               type = PlacementType.NOT_INITIALIZED;
               break resolve;
            case 3:
               type = PlacementType.REWARDED;
               break resolve;
            default:
               type = null;
         }
      }

      return type;
   }
}
