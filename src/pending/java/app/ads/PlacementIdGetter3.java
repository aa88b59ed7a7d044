package app.ads;

import com.inmobi.media.ads.network.common.model.AdResponse;

import java.util.ArrayList;

public final class PlacementIdGetter3 implements ResponseInvoker {
    public final AdSetHost owner;

    public PlacementIdGetter3(AdSetHost adSet) {
        this.owner = adSet;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        AdResponse response = (AdResponse) args.get(0);
        return response.getPlacementId();
    }
}
