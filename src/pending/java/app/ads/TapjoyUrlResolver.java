/*
 * Returns the URL held by a TJPlacementData given as the first list element; the callback is not
 * used.
 */
package app.ads;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class TapjoyUrlResolver implements ResponseInvoker {
    public final TapjoyAdapter2 bridge;

    public TapjoyUrlResolver(TapjoyAdapter2 tapjoyAdapter2) {
        this.bridge = tapjoyAdapter2;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        TJPlacementData placementData = (TJPlacementData) arrayList.get(0);
        // Only a null check on bridge; no bridge state is read.
        this.bridge.getClass();
        return placementData.getUrl();
    }
}
