package app.ads;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.ArrayList;

public final class VideoClicksGetter implements ResponseInvoker
{
    public final AdSource host;

    public VideoClicksGetter(AdSource parent)
    {
        this.host = parent;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx)
    {
        VastMediaFileScenario ad = (VastMediaFileScenario) args.get(0);
        this.host.getClass();

        return ad.videoClicks;
    }
}
