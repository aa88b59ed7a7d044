package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class VideoRedirectUrlFunction implements ResponseInvoker {
    public final AdDataHost owner;

    public VideoRedirectUrlFunction(AdDataHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext adInvocationContext) {
        AdParams target = (AdParams) arguments.get(0);
        return target.getVideoRedirectUrl();
    }
}
