package app.ads;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PangleSdkAdapter extends BannerAdapterBase {
    @Override
    public final Class getAdClass() {
        return PAGSdk.class;
    }

    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }
}
