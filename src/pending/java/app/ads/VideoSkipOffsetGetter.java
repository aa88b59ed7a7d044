package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class VideoSkipOffsetGetter implements ResponseInvoker {

    public final AdSource source;

    public VideoSkipOffsetGetter(AdSource source) {
        this.source = source;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        Object vastObj = args.get(0);
        Ad vastAd = (Ad) vastObj;
        return vastAd.getVideoSkipOffset();
    }
}
