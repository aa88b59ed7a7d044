package app.ads;

import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InMobiAdapterInfo extends AdapterBase {
    @Override // app.ads.AdapterBase
    public final AdapterBase2 createAdapter() {
        return new NamedAdapter(StringFog.decrypt("", ""));
    }

    @Override // app.ads.AdapterBase
    public final Class getAdClass() {
        return InMobiSdk.class;
    }

    @Override // app.ads.AdapterBase
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.AdapterBase
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }
}
