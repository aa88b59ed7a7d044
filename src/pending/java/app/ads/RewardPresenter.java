package app.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class RewardPresenter implements ResponseInvoker {
    public final FiveAdClassResolver owner;

    public RewardPresenter(FiveAdClassResolver adsBridge) {
        this.owner = adsBridge;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        FiveAdInterface fif = (FiveAdInterface) args.get(0);
        return fif.getAdParameter();
    }
}
