package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VideoAdListenerSetter implements ResponseInvoker {
    public final AdDataHost owner;

    public VideoAdListenerSetter(AdDataHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList input, AdInvocationContext env) {
        VideoAd videoAd = (VideoAd) input.get(0);
        VideoAdListener listener = (VideoAdListener) input.get(1);
        owner.getClass();
        videoAd.setAdListener(listener);
        return null;
    }
}
