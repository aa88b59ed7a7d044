/*
 * Returns whether the Chartboost SDK reports its web view as enabled, boxed as a Boolean; args and
 * callback are ignored.
 */
package app.ads;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class WebViewEnabledCheck implements ResponseInvoker {
    public WebViewEnabledCheck(ChartboostBridge bridge) {
        this.bridge = bridge;
    }
    public final ChartboostBridge bridge;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        boolean z;
        // Only bridge is null-checked, because the SDK is queried through a static call.
        this.bridge.getClass();
        if (Chartboost.isWebViewEnabled()) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
