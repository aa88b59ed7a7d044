package app.ads;

import com.five_corp.ad.FiveAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FiveAdAdapterInfo extends AdapterBase {

    @Override
    public final String getVersion() {
        return StringFog.decrypt(
                "",
                ""
        );
    }

    @Override
    public final Class<?> getAdClass() {
        return FiveAd.class;
    }

    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase2 createAdapter() {
        return new FiveAdClassResolver(
                StringFog.decrypt("", "")
        );
    }
}
