package app.ads;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;

public final class ClickTrackingsFunction implements ResponseInvoker {
    public final AdSource helper;

    public ClickTrackingsFunction(AdSource adSource) {
        this.helper = adSource;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((VideoClicks) arrayList.get(0)).clickTrackings;
    }
}
