package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mintegral.msdk.MIntegralSDK;

public final class MIntegralAdNetwork extends AdapterBase {
    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getAdClass() {
        return MIntegralSDK.class;
    }

    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase2 createAdapter() {
        return new CampaignSource(StringFog.decrypt("", ""));
    }
}
