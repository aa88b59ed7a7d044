package app.ads;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Objects;

public final class UnitDisplayTypeMapper implements ResponseInvoker {
    public final FullscreenHost host;

    public UnitDisplayTypeMapper(FullscreenHost fullscreenHost) {
        this.host = fullscreenHost;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        FullscreenHost fullscreenHost = this.host;
        String str = (String) arrayList.get(0);
        Objects.requireNonNull(fullscreenHost);
        switch (str.hashCode()) {
            case -2032180703:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.DEFAULT;
                }
                return null;
            case -1841345251:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.SQUARE;
                }
                return null;
            case -1372958932:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.INTERSTITIAL;
                }
                return null;
            case -1201514634:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.VERTICAL;
                }
                return null;
            case -77725029:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.LANDSCAPE;
                }
                return null;
            case 73622449:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.MRECT;
                }
                return null;
            case 543046670:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.REWARDED;
                }
                return null;
            case 1951953708:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return UnitDisplayType.BANNER;
                }
                return null;
            default:
                return null;
        }
    }
}
