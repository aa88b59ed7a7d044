package app.ads;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MobileAdsAdapter extends AdapterBase {

    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getAdClass() {
        return MobileAds.class;
    }

    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase2 createAdapter() {
        return new AdMobAdapter2(StringFog.decrypt("", ""));
    }
}
