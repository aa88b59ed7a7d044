package app.ads;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.ArrayList;

public final class PlacementNameGetter2 implements ResponseInvoker {

    public final ImpressionSource source;

    public PlacementNameGetter2(ImpressionSource source) {
        this.source = source;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        Object placementObj = args.get(0);
        Placement placement = (Placement) placementObj;
        return placement.getName();
    }
}
