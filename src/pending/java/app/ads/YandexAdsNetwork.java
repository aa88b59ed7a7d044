package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.YandexAds;

public final class YandexAdsNetwork extends MobileAdsAdapter2 {

    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class<?> getAdClass() {
        return YandexAds.class;
    }

    @Override
    public final AdapterBase2 createAdapter() {
        return new ExecutionListener(StringFog.decrypt("", ""));
    }
}
