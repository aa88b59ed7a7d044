package app.ads;

import com.qq.e.comm.managers.status.APPStatus;

import java.util.ArrayList;
import java.util.Objects;

public final class AppIdFunction implements ResponseInvoker {
    public final RewardAdSource source;

    public AppIdFunction(RewardAdSource rewardAdSource) {
        this.source = rewardAdSource;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        APPStatus aPPStatus = (APPStatus) arrayList.get(0);
        Objects.requireNonNull(this.source);
        return aPPStatus.getAPPID();
    }
}
