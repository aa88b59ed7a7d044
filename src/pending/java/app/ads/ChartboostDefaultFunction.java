package app.ads;

import java.util.ArrayList;
import java.util.Objects;

public final class ChartboostDefaultFunction implements ResponseInvoker {
    public final ChartboostBridge bridge;

    public ChartboostDefaultFunction(ChartboostBridge chartboostBridge) {
        this.bridge = chartboostBridge;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Objects.requireNonNull(this.bridge);
        return com.chartboost.sdk.g_2.d;
    }
}
