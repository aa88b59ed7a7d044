package app.ads;

import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;

import java.util.ArrayList;

public final class RewardedListenerBinder implements ResponseInvoker {
    public final AdcomAdHolder holder;

    public RewardedListenerBinder(AdcomAdHolder adcomAdHolder) {
        super();
        this.holder = adcomAdHolder;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Object ad = arrayList.get(0);
        Object listener = arrayList.get(1);
        this.holder.getClass();
        ((RewardedAd) ad).setListener(((RewardedListener) listener));
        return null;
    }
}
