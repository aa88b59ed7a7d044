package app.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;
import java.util.Objects;

public final class ChartboostDelegateSetter implements ResponseInvoker {
    public final ChartboostBridge bridge;

    public ChartboostDelegateSetter(ChartboostBridge chartboostBridge) {
        this.bridge = chartboostBridge;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        ChartboostBridge chartboostBridge = this.bridge;
        Objects.requireNonNull(chartboostBridge);
        ChartboostDelegate delegate = (ChartboostDelegate) Chartboost.getDelegate();
        Chartboost.setDelegate(new ChartboostDelegateWrapper(chartboostBridge, delegate, adInvocationContext));
        return null;
    }
}
