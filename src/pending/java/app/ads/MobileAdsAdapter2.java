package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.MobileAds;

public class MobileAdsAdapter2 extends AdapterBase {
    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Class getAdClass() {
        return MobileAds.class;
    }

    @Override
    public AdapterBase2 createAdapter() {
        return new AppComponent(StringFog.decrypt("", ""));
    }
}
