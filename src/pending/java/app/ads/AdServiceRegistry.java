package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class AdServiceRegistry extends AdapterBase2
{
    public static final String placementIdFunctionKey =
            StringFog.decrypt("", "");
    public static final String placementIdGetterKey =
            StringFog.decrypt("", "");
    public static final String adFieldGetterKey =
            StringFog.decrypt("", "");
    public static final String adStateGetterKey =
            StringFog.decrypt(
                    "",
                    "");
    public static final String adConfigGetterKey =
            StringFog.decrypt(
                    "",
                    "");
    public static final String adDataGetterKey =
            StringFog.decrypt("", "");
    public static final String adInfoGetterKey =
            StringFog.decrypt("", "");
    public static final String adapterPlacementTypeKey =
            StringFog.decrypt("", "");
    public static final String adResponseGetterKey =
            StringFog.decrypt("", "");
    public static final String adKey = StringFog.decrypt("", "");
    public static final String adAdapterKey = StringFog.decrypt("", "");
    public static final String adErrorKey = StringFog.decrypt("", "");
    public static final String adListenerKey =
            StringFog.decrypt("", "");
    public static final String adViewKeyA = StringFog.decrypt("", "");
    public static final String adViewKeyB =
            StringFog.decrypt("", "");
    public static final String placementTypeKey =
            StringFog.decrypt("", "");
    public static final String displayControllerKey =
            StringFog.decrypt("", "");
    public static final String audienceActivityKeyA =
            StringFog.decrypt("", "");
    public static final String audienceActivityKeyB =
            StringFog.decrypt(
                    "",
                    "");
    public static final String interstitialListenerKey =
            StringFog.decrypt("", "");
    public static final String interstitialAdKey =
            StringFog.decrypt("", "");
    public static final String rewardedListenerKey =
            StringFog.decrypt("", "");
    public static final String rewardedAdKey =
            StringFog.decrypt("", "");
    public static final String dynamicLoaderKey =
            StringFog.decrypt("", "");
    public static final String nativeAdBaseKey =
            StringFog.decrypt("", "");
    public static final String nativeBannerAdKey =
            StringFog.decrypt("", "");
    public static final String nativeAdKey =
            StringFog.decrypt("", "");
    public static final String nativeAdViewKey =
            StringFog.decrypt("", "");
    public static final String nativeListenerKey =
            StringFog.decrypt("", "");
    public static final String progressViewKey =
            StringFog.decrypt("", "");
    public static final String registryKey =
            StringFog.decrypt("", "");
    public static final String forNameKey =
            StringFog.decrypt("", "");

    public AdServiceRegistry (String binderName)
    {
        super(binderName);
    }

    @Override
    public final String getVersion ()
    {
        try
        {
            return (String)
                    FinishGuard.getInstance()
                            .cache
                            .findField(AdSdkVersion.class, String.class)
                            .get(null);
        }
        catch (Throwable ignored)
        {
        }
        try
        {
            return (String)
                    FinishGuard.getInstance()
                            .cache
                            .findField(AdSdkVersion.class, String.class)
                            .get(null);
        }
        catch (Throwable ignored)
        {
        }
        try
        {
            return FinishGuard.getInstance()
                    .referenceFinder
                    .findStringField(
                            null, BuildConfig.class,
                            StringFog.decrypt(
                                    "", ""));
        }
        catch (Throwable ignored)
        {
        }
        return null;
    }

    @Override
    public final HashMap createHandlers ()
    {
        final HashMap map = new HashMap();
        PlacementIdFunction placementIdFunction =
                new PlacementIdFunction(this);
        map.put(placementIdFunctionKey, placementIdFunction);
        PlacementIdGetter placementIdGetter =
                new PlacementIdGetter(this);
        map.put(placementIdGetterKey, placementIdGetter);
        AdFieldGetter adFieldGetter = new AdFieldGetter(this);
        map.put(adFieldGetterKey, adFieldGetter);
        AdStateGetter adStateGetter = new AdStateGetter(this);
        map.put(adStateGetterKey, adStateGetter);
        AdConfigGetter adConfigGetter = new AdConfigGetter(this);
        map.put(adConfigGetterKey, adConfigGetter);
        AdDataGetter adDataGetter = new AdDataGetter(this);
        map.put(adDataGetterKey, adDataGetter);
        AdInfoGetter adInfoGetter = new AdInfoGetter(this);
        map.put(adInfoGetterKey, adInfoGetter);
        AdapterPlacementTypeGetter adapterPlacementTypeGetter =
                new AdapterPlacementTypeGetter(this);
        map.put(adapterPlacementTypeKey, adapterPlacementTypeGetter);
        AdResponseGetter adResponseGetter = new AdResponseGetter(this);
        map.put(adResponseGetterKey, adResponseGetter);
        return map;
    }

    @Override
    public final Class resolveClass (String className)
    {
        int index = -1;
        switch (className.hashCode())
        {
            case -2107186802:
                if (className.equals(nativeListenerKey))
                    index = 19;
                break;
            case -1585374524:
                if (className.equals(rewardedListenerKey))
                    index = 10;
                break;
            case -1513928064:
                if (className.equals(audienceActivityKeyB))
                    index = 13;
                break;
            case -1256969519:
                if (className.equals(progressViewKey))
                    index = 20;
                break;
            case -501313640:
                if (className.equals(dynamicLoaderKey))
                    index = 14;
                break;
            case -498709917:
                if (className.equals(interstitialListenerKey))
                    index = 8;
                break;
            case -105717264:
                if (className.equals(rewardedAdKey))
                    index = 11;
                break;
            case 2115:
                if (className.equals(adKey))
                    index = 0;
                break;
            case 289409084:
                if (className.equals(placementTypeKey))
                    index = 6;
                break;
            case 320151695:
                if (className.equals(interstitialAdKey))
                    index = 9;
                break;
            case 435867927:
                if (className.equals(forNameKey))
                    index = 22;
                break;
            case 488344453:
                if (className.equals(adErrorKey))
                    index = 2;
                break;
            case 535330969:
                if (className.equals(audienceActivityKeyA))
                    index = 12;
                break;
            case 553704929:
                if (className.equals(displayControllerKey))
                    index = 7;
                break;
            case 1165508119:
                if (className.equals(adListenerKey))
                    index = 3;
                break;
            case 1237162638:
                if (className.equals(registryKey))
                    index = 21;
                break;
            case 1476063628:
                if (className.equals(adAdapterKey))
                    index = 1;
                break;
            case 1838933446:
                if (className.equals(nativeBannerAdKey))
                    index = 16;
                break;
            case 1908493505:
                if (className.equals(adViewKeyB))
                    index = 5;
                break;
            case 1955913096:
                if (className.equals(adViewKeyA))
                    index = 4;
                break;
            case 2035065003:
                if (className.equals(nativeAdBaseKey))
                    index = 15;
                break;
            case 2035668095:
                if (className.equals(nativeAdViewKey))
                    index = 18;
                break;
            case 2110329530:
                if (className.equals(nativeAdKey))
                    index = 17;
                break;
        }
        switch (index)
        {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return WeakViewMap.class;
            case 22:
                try
                {
                    return Class.forName(
                            StringFog.decrypt(
                                    "",
                                    ""));
                }
                catch (Throwable e)
                {
                    return null;
                }
            default:
                return null;
        }
    }
}
