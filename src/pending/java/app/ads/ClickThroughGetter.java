package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

public final class ClickThroughGetter implements ResponseInvoker {
    public final AdDataHost owner;

    public ClickThroughGetter(AdDataHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        VideoClicks response = (VideoClicks) args.get(0);
        return response.getClickThrough();
    }
}
