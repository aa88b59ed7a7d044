package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;

public final class MolocoAdapter2 extends AdapterBase2 {
    public static final String firstHandlerKey = StringFog.decrypt("", "");
    public static final String secondHandlerKey = StringFog.decrypt("", "");
    public static final String thirdHandlerKey = StringFog.decrypt("", "");

    public static final String molocoInitParamsKey = StringFog.decrypt("", "");
    public static final String molocoKey = StringFog.decrypt("", "");
    public static final String molocoAdKey = StringFog.decrypt("", "");
    public static final String adFormatTypeKey = StringFog.decrypt("", "");
    public static final String adShowListenerKey = StringFog.decrypt("", "");
    public static final String bannerKey = StringFog.decrypt("", "");
    public static final String bannerLegacyKey = StringFog.decrypt("", "");
    public static final String bannerShowListenerKey = StringFog.decrypt("", "");
    public static final String fullscreenAdKey = StringFog.decrypt("", "");
    public static final String interstitialAdKey = StringFog.decrypt("", "");
    public static final String interstitialShowListenerKey = StringFog.decrypt("", "");
    public static final String mediationInfoKey = StringFog.decrypt("", "");
    public static final String rewardedInterstitialAdKey = StringFog.decrypt("", "");
    public static final String rewardedShowListenerKey = StringFog.decrypt("", "");

    public static final String mraidActivityKey = StringFog.decrypt("", "");
    public static final String mraidActivityLegacyKey = StringFog.decrypt("", "");
    public static final String staticAdActivityKey = StringFog.decrypt("", "");
    public static final String staticAdActivityLegacyKey = StringFog.decrypt("", "");
    public static final String vastActivityKey = StringFog.decrypt("", "");
    public static final String vastActivityLegacyKey = StringFog.decrypt("", "");
    public static final String fullscreenWebviewKey = StringFog.decrypt("", "");
    public static final String fullscreenWebviewLegacyKey = StringFog.decrypt("", "");

    public MolocoAdapter2(String modulesSign) {
        super(modulesSign);
    }

    @Override
    public final HashMap getHandlers() {
        HashMap result = new HashMap();
        MolocoInstanceFunction instanceFunction = new MolocoInstanceFunction(this);
        result.put(firstHandlerKey, instanceFunction);
        BannerShowListenerAdapter bannerFullscreenAdListener = new BannerShowListenerAdapter(this);
        result.put(secondHandlerKey, bannerFullscreenAdListener);
        ThirdHandler thirdHandler = new ThirdHandler(this);
        result.put(thirdHandlerKey, thirdHandler);
        return result;
    }

    @Override
    public final Class resolveClass(String key) {
        if (key.equals(molocoInitParamsKey)) {
            return MolocoInitParams.class;
        }
        if (key.equals(molocoKey)) {
            return Moloco.class;
        }
        if (key.equals(molocoAdKey)) {
            return MolocoAd.class;
        }
        if (key.equals(adFormatTypeKey)) {
            return AdFormatType.class;
        }
        if (key.equals(adShowListenerKey)) {
            return AdShowListener.class;
        }
        if (key.equals(bannerKey) || key.equals(bannerLegacyKey)) {
            return Banner.class;
        }
        if (key.equals(bannerShowListenerKey)) {
            return BannerAdShowListener.class;
        }
        if (key.equals(fullscreenAdKey)) {
            return FullscreenAd.class;
        }
        if (key.equals(interstitialAdKey)) {
            return InterstitialAd.class;
        }
        if (key.equals(interstitialShowListenerKey)) {
            return InterstitialAdShowListener.class;
        }
        if (key.equals(mediationInfoKey)) {
            return MediationInfo.class;
        }
        if (key.equals(rewardedInterstitialAdKey)) {
            return RewardedInterstitialAd.class;
        }
        if (key.equals(rewardedShowListenerKey)) {
            return RewardedInterstitialAdShowListener.class;
        }
        if (key.equals(mraidActivityKey) || key.equals(mraidActivityLegacyKey)) {
            return MraidActivity.class;
        }
        if (key.equals(staticAdActivityKey) || key.equals(staticAdActivityLegacyKey)) {
            return StaticAdActivity.class;
        }
        if (key.equals(vastActivityKey) || key.equals(vastActivityLegacyKey)) {
            return VastActivity.class;
        }
        if (key.equals(fullscreenWebviewKey) || key.equals(fullscreenWebviewLegacyKey)) {
            return FullscreenWebviewActivity.class;
        }
        return null;
    }

    @Override
    public final String getSdkVersion() {
        String sdkVersion = null;
        try {
            ReferenceFinder referenceFinder = Registry.getInstance().callbacks;
            sdkVersion = referenceFinder.findStringField(null, BuildConfig.class, StringFog.decrypt("", ""));
        } catch (Throwable ignored) {}
        return sdkVersion;
    }

}
