/*
 * Reports as a boolean whether the delegate currently registered with the Chartboost SDK is a
 * ChartboostDelegateWrapper; args and callback are unused.
 */
package app.ads;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class ChartboostDelegateCheck implements ResponseInvoker {
    public ChartboostDelegateCheck(ChartboostBridge bridge) {
        this.bridge = bridge;
    }
    public final ChartboostBridge bridge;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        boolean z;
        this.bridge.getClass();
        Object chartboostDelegate = Chartboost.getDelegate();
        // instanceof is false for a null delegate, so the result is false when no delegate is
        // registered.
        if (chartboostDelegate instanceof ChartboostDelegateWrapper) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
