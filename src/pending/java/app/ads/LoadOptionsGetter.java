package app.ads;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class LoadOptionsGetter implements ResponseInvoker {

    public final UnityAdsBridge bridge;

    public LoadOptionsGetter(UnityAdsBridge unityAdsBridge) {
        this.bridge = unityAdsBridge;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext adInvocation) {
        AdObject adObject = (AdObject) arguments.get(0);
        this.bridge.getClass();

        Object loadOptions = adObject.getLoadOptions();
        return loadOptions;
    }
}
