package app.ads;

import com.unity3d.services.core.properties.ClientProperties;

import java.util.ArrayList;

public final class UnityGameIdFunction implements ResponseInvoker {
    public final UnityAdsBridge sdkSource;

    public UnityGameIdFunction(UnityAdsBridge sdkSource) {
        this.sdkSource = sdkSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        this.sdkSource.getClass();
        return ClientProperties.getGameId();
    }
}
