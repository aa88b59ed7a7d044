package app.ads;

import com.qq.e.ads.LiteAbstractAD;

import java.util.ArrayList;
import java.util.Map;

public final class TencentExtraInfoGetter implements ResponseInvoker {
    public final RewardAdSource bridge;

    public TencentExtraInfoGetter(RewardAdSource tencentBridge) {
        this.bridge = tencentBridge;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext context) {
        LiteAbstractAD ad = (LiteAbstractAD) arguments.get(0);
        this.bridge.getClass();

        Map extraInfo = ad.getExtraInfo();
        return extraInfo;
    }
}
