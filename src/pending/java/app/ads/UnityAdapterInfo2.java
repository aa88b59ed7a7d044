package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.UnityServices;

public final class UnityAdapterInfo2 extends AdapterBase {

    @Override
    public AdapterBase2 createAdapter() {
        return new UnityAdsBridge(StringFog.decrypt("", ""));
    }

    @Override
    public String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Class getAdClass() {
        return UnityServices.class;
    }

    @Override
    public String getVersion() {
        return StringFog.decrypt("", "");
    }
}
