package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class EndCardEnabledExtractor implements ResponseInvoker {

    public final AdSource source;

    public EndCardEnabledExtractor(AdSource source) { this.source = source; }

    @Override
    public Object invoke(ArrayList result, AdInvocationContext providerContext) {
        final Ad ad = (Ad) result.get(0);
        return ad.isEndCardEnabled();
    }
}
