package app.ads;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class TrackingTokenFunction implements ResponseInvoker {
    public final UnityAdsBridge helper;

    public TrackingTokenFunction(UnityAdsBridge unityAdsBridge) {
        this.helper = unityAdsBridge;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((AdObject) arrayList.get(0)).getTrackingToken().toByteArray();
    }
}
