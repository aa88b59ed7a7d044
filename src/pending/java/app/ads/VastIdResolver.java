package app.ads;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

public final class VastIdResolver implements ResponseInvoker {
   public final AdSource source;

   public VastIdResolver(AdSource source) {
      this.source = source;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      AdSource source = this.source;
      VastScenarioCreativeData data = (VastScenarioCreativeData)args.get(0);
      source.getClass();
      return data.id;
   }
}
