package app.ads;

import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;

import java.util.ArrayList;

public final class RewardedListenerFunction implements ResponseInvoker {
   public final OguryAdapter adapter;

   public RewardedListenerFunction(OguryAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(ArrayList args, AdInvocationContext context) {
      OguryRewardedAd ad = (OguryRewardedAd)args.get(0);
      OguryRewardedAdListener listener = (OguryRewardedAdListener)args.get(1);
      this.adapter.getClass();
      ad.setListener(listener);
      return null;
   }
}
