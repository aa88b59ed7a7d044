package app.ads;

import com.fyber.fairbid.internal.Constants;

import java.util.ArrayList;

public final class AdTypePlacementFunction implements ResponseInvoker {
    public final ImpressionSource placementSource;

    public AdTypePlacementFunction(ImpressionSource placementSource) {
        this.placementSource = placementSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        Constants.AdType adType = (Constants.AdType) params.get(0);
        this.placementSource.getClass();
        return adType.getPlacementType();
    }
}
