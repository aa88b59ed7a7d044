package app.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class VastObjectExtractor implements ResponseInvoker {

    public final AdSource source;
    public VastObjectExtractor(AdSource source) { this.source = source; }

    @Override
    public Object invoke(ArrayList result, AdInvocationContext providerContext) {
        AdResponse manager = (AdResponse) result.get(0);
        return manager.getVastObject();
    }
}
