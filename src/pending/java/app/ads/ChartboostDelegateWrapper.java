package app.ads;

import com.chartboost.sdk.ChartboostDelegate;

public final class ChartboostDelegateWrapper extends ChartboostDelegate implements ValueProvider
{
    public final ChartboostDelegate delegate;
    public ChartboostDelegateWrapper(ChartboostBridge bridge, ChartboostDelegate delegate, Callback callback) {
        this.delegate = delegate;
    }

    @Override
    public Object provide() {
        return this.delegate;
    }
}
