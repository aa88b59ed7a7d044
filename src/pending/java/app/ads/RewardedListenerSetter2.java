package app.ads;

import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.ArrayList;

public final class RewardedListenerSetter2 implements ResponseInvoker {
   public final ImpressionSource source;

   public RewardedListenerSetter2(ImpressionSource source) {
      this.source = source;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      RewardedListener listener = (RewardedListener)args.get(0);
      this.source.getClass();
      Rewarded.setRewardedListener(listener);
      return null;
   }
}
