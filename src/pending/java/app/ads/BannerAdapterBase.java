package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class BannerAdapterBase extends AdapterBase {

    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase2 createAdapter() {
        return new PangleBannerBridge(getAdapterName());
    }
}
