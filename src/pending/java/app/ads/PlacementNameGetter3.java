package app.ads;

import com.ironsource.mediationsdk.model.Placement;

import java.util.ArrayList;

public final class PlacementNameGetter3 implements ResponseInvoker {
    public final LevelPlayHost host;

    public PlacementNameGetter3(LevelPlayHost levelPlayHost) {
        this.host = levelPlayHost;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Placement placement = (Placement) arrayList.get(0);
        return placement != null ? placement.getPlacementName() : null;
    }
}
