package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class VideoUrlsGetter implements ResponseInvoker {
    public final AdDataHost source;

    public VideoUrlsGetter(AdDataHost adDataHost) {
        this.source=adDataHost;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        AdParams adParams = (AdParams) params.get(0);
        source.getClass();
        return adParams.getVideoFileUrlsList();
    }
}
