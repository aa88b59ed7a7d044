package app.ads;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.util.ArrayList;

public final class SmaatoBodyGetter implements ResponseInvoker {
    public final AdSource owner;

    public SmaatoBodyGetter(AdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList input, AdInvocationContext env) {
        ApiAdResponse adResponse = (ApiAdResponse) input.get(0);
        owner.getClass();
        return adResponse.getBody();
    }
}
