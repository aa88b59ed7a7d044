/*
 * Attaches a listener to a BannerView, taking the view and the listener as the first two
 * positional arguments, and returns null since the call yields no value.
 */
package app.ads;

import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

public final class BannerListenerBinder implements ResponseInvoker {

    public final UnityAdsBridge owner;

    public BannerListenerBinder(UnityAdsBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        BannerView view = (BannerView) args.get(0);
        BannerView.IListener listener = (BannerView.IListener) args.get(1);
        owner.getClass();
        view.setListener(listener);
        return null;
    }
}
