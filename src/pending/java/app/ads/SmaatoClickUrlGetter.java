package app.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class SmaatoClickUrlGetter implements ResponseInvoker {
    public final AdSource bridge;

    public SmaatoClickUrlGetter(AdSource smaatoBridge) {
        this.bridge = smaatoBridge;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext context) {
        AdResponse adResponse = (AdResponse) arguments.get(0);
        this.bridge.getClass();
        String clickUrl = adResponse.getClickUrl();
        return clickUrl;
    }
}
