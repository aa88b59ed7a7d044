package app.ads;

import com.applovin.sdk.AppLovinAd;

import java.util.ArrayList;

public final class AdTypeGetter implements ResponseInvoker {

    public final AppLovinBridge bridge;

    public AdTypeGetter(AppLovinBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        Object wrapperObj = args.get(0);
        AppLovinAd wrapper = (AppLovinAd) wrapperObj;
        return wrapper.getType();
    }
}
