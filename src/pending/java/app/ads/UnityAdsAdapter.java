package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.banners.BannerView;

import java.util.HashMap;

public final class UnityAdsAdapter extends AdapterBase2 {

    public static final String AD_UNIT_ACTIVITY_KEY = StringFog.decrypt("", "");

    public static final String AD_UNIT_ACTIVITY_ALT_KEY = StringFog.decrypt("", "");

    public static final String BANNER_VIEW_KEY = StringFog.decrypt("", "");

    public static final String BANNER_VIEW_ALT_KEY = StringFog.decrypt("", "");

    public UnityAdsAdapter(String str) {
        super(str);
    }

    @Override // app.ads.AdapterBase2
    public final String getSdkVersion() {
        String version = UnityAds.getVersion();
        if (version != null) {
            return version.split(StringFog.decrypt("", ""))[0];
        }
        return null;
    }

    @Override // app.ads.AdapterBase2
    public final HashMap createParams() {
        return new HashMap();
    }

    // Maps a class key to the Unity Ads class it stands for
    @Override // app.ads.AdapterBase2
    public final Class findAdapterClass(String str) {
        switch (str.hashCode()) {
            case 252148886:
                return str.equals(AD_UNIT_ACTIVITY_KEY) ? AdUnitActivity.class : null;
            case 961844241:
                return str.equals(BANNER_VIEW_KEY) ? BannerView.class : null;
            case 1067215379:
                return str.equals(BANNER_VIEW_ALT_KEY) ? BannerView.class : null;
            case 1531208100:
                return str.equals(AD_UNIT_ACTIVITY_ALT_KEY) ? AdUnitActivity.class : null;
            default:
                return null;
        }
    }
}
