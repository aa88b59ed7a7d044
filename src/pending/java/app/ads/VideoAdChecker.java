package app.ads;

import com.applovin.sdk.AppLovinAd;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class VideoAdChecker implements ResponseInvoker {

    public final AppLovinBridge holder;

    public VideoAdChecker(AppLovinBridge holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext adInvocationContext) {
        AppLovinAd object = (AppLovinAd) args.get(0);
        holder.getClass();
        return object.isVideoAd();
    }
}
