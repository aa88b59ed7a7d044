package app.ads;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.ArrayList;
import java.util.Objects;

public final class FairBidManagerFunction implements ResponseInvoker {
    public final ImpressionSource source;

    public FairBidManagerFunction(ImpressionSource impressionSource) {
        this.source = impressionSource;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Objects.requireNonNull(this.source);
        MediationManager.Companion companion = MediationManager.Companion;
        return companion.getInstance();
    }
}
