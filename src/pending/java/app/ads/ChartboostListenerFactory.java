package app.ads;

import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

public final class ChartboostListenerFactory implements ResponseInvoker {
    public final ChartboostBridge factory;

    public ChartboostListenerFactory(ChartboostBridge chartboostBridge) {
        this.factory = chartboostBridge;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList list, AdInvocationContext adInvocationContext) {
        return new ChartboostDelegateWrapper(this.factory, (ChartboostDelegate) list.get(0), adInvocationContext);
    }
}
