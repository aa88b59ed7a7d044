package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.MBridgeSDK;

public final class MBridgeAdapter extends AdapterBase {
    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getAdClass() {
        return MBridgeSDK.class;
    }

    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase2 createAdapter() {
        return new ArticleOwner(StringFog.decrypt("", ""));
    }
}
