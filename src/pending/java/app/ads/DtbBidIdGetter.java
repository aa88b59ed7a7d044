package app.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class DtbBidIdGetter implements ResponseInvoker {
    public final AdManager bridge;

    public DtbBidIdGetter(AdManager dtbBridge) {
        this.bridge = dtbBridge;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext context) {
        DTBAdResponse response = (DTBAdResponse) arguments.get(0);
        this.bridge.getClass();
        String dtbAdId = response.getBidId();
        return dtbAdId;
    }
}
