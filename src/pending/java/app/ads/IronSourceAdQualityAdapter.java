package app.ads;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class IronSourceAdQualityAdapter extends AdapterBase {

    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getAdClass() {
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase2 createAdapter() {
        return new EmptyFilterSource(StringFog.decrypt("", ""));
    }
}
