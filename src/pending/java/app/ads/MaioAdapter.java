package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends AdapterBase2 {
    public static final String HANDLER_KEY = StringFog.decrypt("", "");
    public static final String MAIO_ADS_KEY = StringFog.decrypt("", "");
    public static final String MAIO_ADS_INSTANCE_KEY = StringFog.decrypt("", "");
    public static final String MAIO_ADS_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String MAIO_ADS_LISTENER_INTERFACE_KEY = StringFog.decrypt("", "");
    public static final String AD_FULLSCREEN_ACTIVITY_KEY = StringFog.decrypt("", "");
    public static final String AD_FULLSCREEN_ACTIVITY_ALT_KEY = StringFog.decrypt("", "");
    public static final String HTML_BASED_AD_ACTIVITY_KEY = StringFog.decrypt("", "");
    public static final String HTML_BASED_AD_ACTIVITY_ALT_KEY = StringFog.decrypt("", "");

    public MaioAdapter(String sdkVersion) {
        super(sdkVersion);
    }

    @Override
    public final String getSdkVersion() {
        return MaioAds.getSdkVersion();
    }

    @Override
    public final HashMap createAdapters() {
        HashMap adapters = new HashMap();
        MaioResponseInvoker invoker = new MaioResponseInvoker(this);
        adapters.put(HANDLER_KEY, invoker);
        return adapters;
    }

    @Override
    public final Class resolveClass(String name) {
        Class result = null;
        switch (name.hashCode()) {
            case -1799290762:
                if (name.equals(MAIO_ADS_KEY)) {
                    result = MaioAds.class;
                }
                break;
            case -1455130644: {
                if (name.equals(AD_FULLSCREEN_ACTIVITY_ALT_KEY)) {
                    result = AdFullscreenActivity.class;
                }
                break;
            }
            case -1303622385: {
                if (name.equals(MAIO_ADS_LISTENER_INTERFACE_KEY)) {
                    result = MaioAdsListenerInterface.class;
                }
                break;
            }
            case -1069735125: {
                if (name.equals(MAIO_ADS_INSTANCE_KEY)) {
                    result = MaioAdsInstance.class;
                }
                break;
            }
            case -278703286: {
                if (name.equals(MAIO_ADS_LISTENER_KEY)) {
                    result = MaioAdsListener.class;
                }
                break;
            }
            case 357386522: {
                if (!name.equals(HTML_BASED_AD_ACTIVITY_KEY)) {
                    break;
                }
                result = HtmlBasedAdActivity.class;
                break;
            }
            case 1819361677: {
                if (name.equals(AD_FULLSCREEN_ACTIVITY_KEY)) {
                    result = AdFullscreenActivity.class;
                }
                break;
            }
            case 1914325723: {
                if (!name.equals(HTML_BASED_AD_ACTIVITY_ALT_KEY)) {
                    break;
                }
                result = HtmlBasedAdActivity.class;
                break;
            }
        }

        return result;
    }
}
