package app.ads;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.ArrayList;

public final class MediaFileGetter implements ResponseInvoker {
    public final MediaFileHost source;

    public MediaFileGetter(MediaFileHost mediaFileHost) {
        this.source=mediaFileHost;
    }

    @Override
    public final Object invoke(ArrayList argValues, AdInvocationContext seq) {
        VideoAd videoAd = (VideoAd) argValues.get(0);
        source.getClass();
        return videoAd.getMediaFile();
    }
}
