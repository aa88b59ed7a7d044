/*
 * Returns the name of a Tapjoy TJPlacement passed as the first argument.
 */
package app.ads;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

public final class PlacementNameFunction implements ResponseInvoker {
    public final TapjoyAdapter2 owner;

    public PlacementNameFunction(TapjoyAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // A wrong type at index 0 throws ClassCastException rather than returning null.
        TJPlacement placement = (TJPlacement) args.get(0);
        return placement.getName();
    }
}
