package app.ads;

import com.amazon.device.ads.AdRegistration;

import java.util.ArrayList;

public final class AmazonAppKeyGetter implements ResponseInvoker {
    public final AdManager bridge;

    public AmazonAppKeyGetter(AdManager dtbBridge) {
        this.bridge = dtbBridge;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext context) {
        this.bridge.getClass();

        String appKey = AdRegistration.getAppKey();
        return appKey;
    }
}
