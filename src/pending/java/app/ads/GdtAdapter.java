package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtAdapter extends AdapterBase {

    @Override // app.ads.AdapterBase
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.AdapterBase
    public final Class getAdClass() {
        return GDTAdSdk.class;
    }

    @Override // app.ads.AdapterBase
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.AdapterBase
    public final AdapterBase2 createAdapter() {
        return new RewardAdSource(StringFog.decrypt("", ""));
    }
}
