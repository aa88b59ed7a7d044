package app.ads;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

public final class VastAdIdFunction implements ResponseInvoker {
    public final AdSource adSource;

    public VastAdIdFunction(AdSource adSource) {
        this.adSource = adSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        VastScenarioCreativeData ad = (VastScenarioCreativeData) params.get(0);
        adSource.getClass();
        return ad.adId;
    }
}
