/*
 * Implements ResponseInvoker by returning the HTTP response held by the TJPlacementData passed at
 * argument 0.
 */
package app.ads;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class  HttpResponseGetter implements ResponseInvoker {
    public final TapjoyAdapter2 owner;

    public HttpResponseGetter(TapjoyAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        TJPlacementData placementData = (TJPlacementData) arrayList.get(0);
        this.owner.getClass();
        // The callback parameter is ignored, and the value goes back to the caller as the
        // invocation result.
        return placementData.getHttpResponse();
    }
}
