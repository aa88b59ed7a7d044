package app.ads;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

public final class RewardTypeExtractor implements ResponseInvoker {
   public final AbstractVersionedAdapter adapter;

   public RewardTypeExtractor(AbstractVersionedAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(ArrayList arguments, AdInvocationContext invocationContext) {
      Class<RewardItem> itemClass = RewardItem.class;
      AbstractVersionedAdapter adapter = this.adapter;
      adapter.getClass();
      RewardItem item = (RewardItem) ArgumentChecks.castOrThrow(arguments, 0, itemClass);
      return item.getType();
   }
}
