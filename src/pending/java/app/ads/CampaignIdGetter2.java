package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class CampaignIdGetter2 implements ResponseInvoker {
   public final ImpressionSource source;

   public CampaignIdGetter2(ImpressionSource source) {
      this.source = source;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      ImpressionSource source = this.source;
      ImpressionData data = (ImpressionData)args.get(0);
      source.getClass();
      return data.getCampaignId();
   }
}
