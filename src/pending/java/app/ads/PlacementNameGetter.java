/*
 * Returns the placement name of the TJPlacementData passed as the first positional argument; any
 * later arguments and the callback are ignored.
 */
package app.ads;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class PlacementNameGetter implements ResponseInvoker {

    public final TapjoyAdapter2 owner;

    public PlacementNameGetter(TapjoyAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        TJPlacementData p = (TJPlacementData) args.get(0);
        owner.getClass();
        return p.getPlacementName();
    }
}
