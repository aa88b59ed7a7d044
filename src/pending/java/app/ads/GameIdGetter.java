package app.ads;

import com.unity3d.services.core.properties.ClientProperties;

import java.util.ArrayList;

public final class GameIdGetter implements ResponseInvoker {
    public final UnityAdsBridge owner;

    public GameIdGetter(UnityAdsBridge adsBridge) {
        this.owner = adsBridge;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        return ClientProperties.getGameId();
    }
}
