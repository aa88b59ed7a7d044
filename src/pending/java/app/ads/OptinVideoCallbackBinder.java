package app.ads;

import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.ArrayList;

public final class OptinVideoCallbackBinder implements ResponseInvoker
{
    public final PresageAdapterIdentity host;

    public OptinVideoCallbackBinder(PresageAdapterIdentity parent)
    {
        this.host = parent;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx)
    {
        PresageOptinVideo ad = (PresageOptinVideo) args.get(0);
        PresageOptinVideoCallback cb = (PresageOptinVideoCallback) args.get(1);

        this.host.getClass();

        ad.setOptinVideoCallback(cb);

        return null;
    }
}
