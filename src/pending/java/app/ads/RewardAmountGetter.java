package app.ads;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

public final class RewardAmountGetter implements ResponseInvoker {

  public final AbstractVersionedAdapter owner;

  public RewardAmountGetter(AbstractVersionedAdapter owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke(ArrayList args, AdInvocationContext context) {
    RewardItem rewardItem = (RewardItem) ArgUtils.getArgument(args, 0, RewardItem.class);
    return rewardItem.getAmount();
  }
}
