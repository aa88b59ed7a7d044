package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryReward;

public final class OguryAdapterInfo extends AdapterBase {
    @Override // app.ads.AdapterBase
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.AdapterBase
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.AdapterBase
    public final Class getAdClass() {
        return OguryReward.class;
    }

    @Override // app.ads.AdapterBase
    public final AdapterBase2 createAdapter() {
        return new OguryAdapter(StringFog.decrypt("", ""));
    }
}
