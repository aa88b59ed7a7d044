/*
 * Attaches a Pangle banner wrapper listener to a BannerExpressView: the first argument is the
 * view, the second the listener to install.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;

import java.util.ArrayList;

public final class BannerListenerFunction implements ResponseInvoker {
    public final PangleBannerBridge owner;

    public BannerListenerFunction(PangleBannerBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        BannerExpressView view = (BannerExpressView) args.get(0);
        // Both casts run before the setter, so a wrong second argument leaves the view's listener
        // untouched.
        PAGBannerAdWrapperListener listener = (PAGBannerAdWrapperListener) args.get(1);
        view.setExpressInteractionListener(listener);
        // The call exists only for its side effect, so null goes back to the invoker.
        return null;
    }
}
