package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.YandexAds;

public final class YandexAdsBridge extends MediaFileHost {

    public static final String KEY_YANDEX_SDK = StringFog.decrypt("", "");

    public YandexAdsBridge(String id) {
        super(id);
    }

    @Override
    public String getLibraryVersion() {
        return YandexAds.getLibraryVersion();
    }

    @Override
    public Class loadClassByName(String className) {
        if (className.hashCode() != 1400209119 || !className.equals(KEY_YANDEX_SDK)) {
            return super.loadClassByName(className);
        }
        return YandexAds.class;
    }
}
