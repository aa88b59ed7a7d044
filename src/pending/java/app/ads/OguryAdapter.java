package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;

public final class OguryAdapter extends AdapterBase2 {

    public static final String primaryKey = StringFog.decrypt("", "");
    public static final String secondaryKey = StringFog.decrypt("", "");

    public static final String interstitialActivityKey = StringFog.decrypt("", "");
    public static final String activityAltKey = StringFog.decrypt("", "");

    public static final String oguryKey = StringFog.decrypt("", "");

    public static final String interstitialAdKey = StringFog.decrypt("", "");
    public static final String interstitialListenerKey = StringFog.decrypt("", "");

    public static final String rewardedAdKey = StringFog.decrypt("", "");
    public static final String rewardedListenerKey = StringFog.decrypt("", "");
    public static final String rewardKey = StringFog.decrypt("", "");

    public OguryAdapter(String name) {
        super(name);
    }

    @Override
    public final Class resolveClass(String name) {
        switch (name.hashCode()) {
            case 1169123445:
                if (name.equals(rewardedAdKey))
                    return OguryRewardedAd.class;
                return null;
            case -734879533:
                if (name.equals(rewardKey))
                    return OguryReward.class;
                return null;
            case 186993737:
                if (name.equals(rewardedListenerKey))
                    return OguryRewardedAdListener.class;
                return null;
            case 1789379091:
                if (name.equals(interstitialAdKey))
                    return OguryInterstitialAd.class;
                return null;
            case 1866202823:
                if (name.equals(interstitialActivityKey))
                    return InterstitialActivity.class;
                return null;
            case -1704786309:
                if (name.equals(activityAltKey))
                    return InterstitialActivity.class;
                return null;
            case 82913255:
                if (name.equals(interstitialListenerKey))
                    return OguryInterstitialAdListener.class;
                return null;
            case 76142724:
                if (name.equals(oguryKey))
                    return Ogury.class;
                return null;
        }
        return null;
    }

    @Override
    public final HashMap getFunctions() {
        HashMap map = new HashMap();
        InterstitialFunction adapter = new InterstitialFunction(this);
        map.put(primaryKey, adapter);
        RewardedListenerFunction adapter2 = new RewardedListenerFunction(this);
        map.put(secondaryKey, adapter2);
        return map;
    }

    @Override
    public final String getVersion() {
        try {
            return Ogury.getSdkVersion();
        } catch (Throwable th) {
            return null;
        }
    }
}
