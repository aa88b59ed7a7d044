/*
 * Fetches the placement controller from a HyprMXController supplied at index 0 of the argument
 * list, without using the callback.
 */
package app.ads;

import com.hyprmx.android.sdk.core.HyprMXController;

import java.util.ArrayList;

public final class PlacementControllerResolver implements ResponseInvoker {
    public final DependencyProvider bridge;

    public PlacementControllerResolver(DependencyProvider dependencyProvider) {
        this.bridge = dependencyProvider;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        // An empty list throws IndexOutOfBoundsException; a different type throws
        // ClassCastException.
        HyprMXController controller = (HyprMXController) arrayList.get(0);
        this.bridge.getClass();
        return controller.getPlacementController();
    }
}
