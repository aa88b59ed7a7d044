package app.ads;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class PlacementIdHandler implements ResponseInvoker {
    public final UnityAdsBridge owner;

    public PlacementIdHandler(final UnityAdsBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(
            final ArrayList argVals, final AdInvocationContext caller
    ) {
        final AdObject apiArg = (AdObject) argVals.get(0);
        owner.getClass();
        return apiArg.getPlacementId();
    }
}
