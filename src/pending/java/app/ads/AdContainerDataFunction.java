package app.ads;

import com.inmobi.ads.AdContainer;

import java.util.ArrayList;

public final class AdContainerDataFunction implements ResponseInvoker {
   public final AdSetHost host;

   public AdContainerDataFunction(AdSetHost host) {
      this.host = host;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      AdContainer container = (AdContainer)args.get(0);
      this.host.getClass();
      return container.getDataModel();
   }
}
