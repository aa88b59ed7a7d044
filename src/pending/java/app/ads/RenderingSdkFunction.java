package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class RenderingSdkFunction implements ResponseInvoker {
   public final ImpressionSource source;

   public RenderingSdkFunction(ImpressionSource source) {
      this.source = source;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      ImpressionData data = (ImpressionData)args.get(0);
      this.source.getClass();
      return data.getRenderingSdk();
   }
}
