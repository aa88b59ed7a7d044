package app.ads;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.ArrayList;

public final class AppNameFunction implements ResponseInvoker {
    public final ChartboostBridge bridge;

    public AppNameFunction(ChartboostBridge chartboostBridge) {
        this.bridge = chartboostBridge;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext context) {
        CBInPlay cBInPlay = (CBInPlay) arrayList.get(0);
        this.bridge.getClass();
        return cBInPlay.getAppName();
    }
}
