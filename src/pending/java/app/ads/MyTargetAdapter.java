package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;

public final class MyTargetAdapter extends AdapterBase2 {
    public static final String KEY_MY_TARGET_CONFIG = StringFog.decrypt("", "");
    public static final String KEY_MY_TARGET_MANAGER = StringFog.decrypt("", "");
    public static final String KEY_MY_TARGET_VERSION = StringFog.decrypt("", "");
    public static final String KEY_MY_TARGET_ACTIVITY = StringFog.decrypt("", "");
    public static final String KEY_MY_TARGET_ACTIVITY_ALIAS = StringFog.decrypt("",
            "");
    public static final String KEY_ACTIVITY_ENGINE = StringFog.decrypt("", "");
    public static final String KEY_BASE_AD = StringFog.decrypt("", "");
    public static final String KEY_VIDEO_DATA = StringFog.decrypt("", "");
    public static final String KEY_IMAGE_DATA = StringFog.decrypt("", "");
    public static final String KEY_AUDIO_DATA = StringFog.decrypt("", "");
    public static final String KEY_BASE_INTERSTITIAL_AD = StringFog.decrypt("", "");
    public static final String KEY_INTERSTITIAL_AD = StringFog.decrypt("", "");
    public static final String KEY_INTERSTITIAL_AD_LISTENER = StringFog.decrypt("", "");
    public static final String KEY_REWARD = StringFog.decrypt("", "");
    public static final String KEY_REWARDED_AD = StringFog.decrypt("", "");
    public static final String KEY_REWARDED_AD_LISTENER = StringFog.decrypt("", "");
    public static final String KEY_CUSTOM_PARAMS = StringFog.decrypt("", "");
    public static final String KEY_MY_TARGET_VIEW = StringFog.decrypt("", "");
    public static final String KEY_AD_SIZE = StringFog.decrypt("", "");
    public static final String KEY_MY_TARGET_VIEW_LISTENER = StringFog.decrypt("", "");
    public static final String KEY_REWARD_TYPE_FUNCTION = StringFog.decrypt("", "");

    // Reads the version field directly and falls back to a reflective lookup when that fails.
    @Override
    public final String getSdkVersion() {
        String version = null;
        try {
            return (String) MyTargetVersion.class.getDeclaredField(StringFog.decrypt("", "")).get(null);
        } catch (Exception e) {
            try {
                version = Registry.getInstance().callbacks.findStringStaticField(null, MyTargetVersion.class, StringFog.decrypt("", ""));
            } catch (Exception e2) {
            }
            return version;
        }
    }

    public MyTargetAdapter(String str) {
        super(str);
    }

    @Override
    public final HashMap createListenerMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(KEY_REWARD_TYPE_FUNCTION, new RewardTypeFunction(this));
        return hashMap;
    }

    // Maps a class key to the matching myTarget SDK class.
    @Override
    public final Class resolveClass(String str) {
        char c;
        switch (str.hashCode()) {
            case -2103294848:
                if (str.equals(KEY_AUDIO_DATA)) {
                    c = 9;
                    break;
                }
                c = 65535;
                break;
            case -1850459313:
                if (str.equals(KEY_REWARD)) {
                    c = 13;
                    break;
                }
                c = 65535;
                break;
            case -1766129765:
                if (str.equals(KEY_MY_TARGET_VERSION)) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -1282477456:
                if (str.equals(KEY_MY_TARGET_MANAGER)) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -958537051:
                if (str.equals(KEY_VIDEO_DATA)) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -609786639:
                if (str.equals(KEY_REWARDED_AD)) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            case -498709917:
                if (str.equals(KEY_INTERSTITIAL_AD_LISTENER)) {
                    c = 12;
                    break;
                }
                c = 65535;
                break;
            case -393802555:
                if (str.equals(KEY_REWARDED_AD_LISTENER)) {
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            case 65555862:
                if (str.equals(KEY_MY_TARGET_VIEW_LISTENER)) {
                    c = 19;
                    break;
                }
                c = 65535;
                break;
            case 320151695:
                if (str.equals(KEY_INTERSTITIAL_AD)) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case 421929408:
                if (str.equals(KEY_BASE_INTERSTITIAL_AD)) {
                    c = 10;
                    break;
                }
                c = 65535;
                break;
            case 448638071:
                if (str.equals(KEY_CUSTOM_PARAMS)) {
                    c = 16;
                    break;
                }
                c = 65535;
                break;
            case 487251537:
                if (str.equals(KEY_ACTIVITY_ENGINE)) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 544598087:
                if (str.equals(KEY_MY_TARGET_ACTIVITY_ALIAS)) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 1125320581:
                if (str.equals(KEY_IMAGE_DATA)) {
                    c = 8;
                    break;
                }
                c = 65535;
                break;
            case 1146816194:
                if (str.equals(KEY_MY_TARGET_VIEW)) {
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            case 1413638316:
                if (str.equals(KEY_MY_TARGET_ACTIVITY)) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 1955824356:
                if (str.equals(KEY_AD_SIZE)) {
                    c = 18;
                    break;
                }
                c = 65535;
                break;
            case 1982630644:
                if (str.equals(KEY_BASE_AD)) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 2040577055:
                if (str.equals(KEY_MY_TARGET_CONFIG)) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }
}
