/*
 * Returns the opportunity ID of an AdObject passed as the first list element; the callback is
 * ignored.
 */
package app.ads;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class OpportunityIdResolver implements ResponseInvoker {
    public final UnityAdsBridge bridge;

    public OpportunityIdResolver(UnityAdsBridge unityAdsBridge) {
        this.bridge = unityAdsBridge;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        AdObject adObject = (AdObject) arrayList.get(0);
        // Throws NullPointerException if bridge was constructed with null.
        this.bridge.getClass();
        return adObject.getOpportunityId();
    }
}
