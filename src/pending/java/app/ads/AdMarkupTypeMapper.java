package app.ads;

import com.inmobi.ads.AdUnit;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdMarkupTypeMapper implements ResponseInvoker {
    public final AdSetHost bridge;

    public AdMarkupTypeMapper(AdSetHost inmobiBridge) {
        this.bridge = inmobiBridge;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext context) {
        String markupTypeName = (String) arguments.get(0);
        this.bridge.getClass();

        AdUnit.AdMarkupType adMarkupType = null;

        // Names are matched by hash first, then by exact value
        switch (markupTypeName.hashCode()) {
            case 556003820:
                if (markupTypeName.equals(StringFog.decrypt("", ""))) {
                    adMarkupType = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
                }
                break;

            case 556062505:
                if (markupTypeName.equals(StringFog.decrypt("", ""))) {
                    adMarkupType = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
                }
                break;

            case 1382961856:
                if (markupTypeName.equals(StringFog.decrypt("", ""))) {
                    adMarkupType = AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
                }
                break;

            default:
                break;
        }

        return adMarkupType;
    }
}
