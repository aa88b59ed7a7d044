/*
 * Returns the info object of a VideoAd passed as the first argument.
 */
package app.ads;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.ArrayList;

/**
 * Returns the info of the given VideoAd.
 */
public final class VideoAdInfoFunction implements ResponseInvoker {
    public VideoAdInfoFunction(MediaFileHost host) {
        this.host = host;
    }
    
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        final VideoAd videoAd = (VideoAd) args.get(0);
        // Checks the host for null only after the VideoAd cast, so argument errors surface first.
        host.getClass();
        return videoAd.getInfo();
    }

    public final MediaFileHost host;
}
