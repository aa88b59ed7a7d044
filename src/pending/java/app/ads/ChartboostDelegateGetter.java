package app.ads;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class ChartboostDelegateGetter implements ResponseInvoker {
    public final ChartboostBridge bridge;

    public ChartboostDelegateGetter(ChartboostBridge chartboostBridge) {
        this.bridge = chartboostBridge;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext context) {
        this.bridge.getClass();

        Object delegate = Chartboost.getDelegate();
        return delegate;
    }
}
