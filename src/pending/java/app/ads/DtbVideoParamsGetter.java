package app.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class DtbVideoParamsGetter implements ResponseInvoker {
    public final AdManager adapter;

    public DtbVideoParamsGetter(AdManager dtbHome) {
        this.adapter = dtbHome;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext ctx) {
        DTBAdResponse dtbResponse = (DTBAdResponse) arguments.get(0);
        this.adapter.getClass();

        Object videoParams = dtbResponse.getDefaultVideoAdsRequestCustomParams();
        return videoParams;
    }
}
