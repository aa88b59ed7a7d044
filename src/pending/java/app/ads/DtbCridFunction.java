package app.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class DtbCridFunction implements ResponseInvoker {
    public final AdManager responseSource;

    public DtbCridFunction(AdManager responseSource) {
        this.responseSource = responseSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        DTBAdResponse dtbResponse = (DTBAdResponse) params.get(0);
        this.responseSource.getClass();
        return dtbResponse.getCrid();
    }
}
