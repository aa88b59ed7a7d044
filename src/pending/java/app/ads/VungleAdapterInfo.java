package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.warren.VungleApiClient;

public final class VungleAdapterInfo extends NetworkAdapter {

    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class<?> getSdkClass() {
        return VungleApiClient.class;
    }

    @Override
    public final AdapterBase2 createLoader() {
        return new NetworkLoader(
                StringFog.decrypt("", "")
        );
    }
}
