package app.ads;

import com.facebook.ads.Ad;

import java.util.ArrayList;

public final class PlacementIdGetter implements ResponseInvoker {
   public final AdServiceRegistry host;

   public PlacementIdGetter(AdServiceRegistry host) {
      this.host = host;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      AdServiceRegistry host = this.host;
      Ad ad = (Ad)args.get(0);
      host.getClass();
      return ad.getPlacementId();
   }
}
