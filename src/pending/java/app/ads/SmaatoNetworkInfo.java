package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoNetworkInfo extends AdapterBase {

    @Override
    public final AdapterBase2 createAdapter() {
        return new AdSource(StringFog.decrypt("", ""));
    }

    @Override
    public final Class getAdClass() {
        return SmaatoSdk.class;
    }

    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }
}
