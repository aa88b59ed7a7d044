package app.ads;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.ArrayList;

public final class VastCompanionGetter implements ResponseInvoker {
    public final AdSource source;

    public VastCompanionGetter(AdSource adSource) {
        this.source = adSource;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((VastScenario) arrayList.get(0)).vastCompanionScenario;
    }
}
