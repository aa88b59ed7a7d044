package app.ads;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class FiveAdClassResolver extends AdapterBase2 {
    public static final String activityAltKey;
    public static final String activityClassKey;
    public static final String activityKey;
    public static final String adConfigKey;
    public static final String adFormatKey;
    public static final String adInterfaceKey;
    public static final String adListenerKey;
    public static final String adStateKey;
    public static final String adViewKey;
    public static final String creativeTypeKey;
    public static final String customLayoutAltKey;
    public static final String customLayoutKey;
    public static final String fiveAdClassKey;
    public static final String formatKey;
    public static final String interfaceKey;
    public static final String interstitialEventListenerKey;
    public static final String interstitialKey;
    public static final String layoutKey;
    public static final String loadListenerKey;
    public static final String loaderKey;
    public static final String rewardKey;
    public static final String sessionKey;
    public static final String slotKey;
    public static final String stateKey;
    public static final String videoKey;
    public static final String videoRewardEventListenerKey;
    public static final String videoRewardKey;
    public static final String viewEventListenerKey;

    static {
        adViewKey = StringFog.decrypt("", "");
        slotKey = StringFog.decrypt("", "");
        sessionKey = StringFog.decrypt("", "");
        loaderKey = StringFog.decrypt("", "");
        rewardKey = StringFog.decrypt("", "");
        activityKey = StringFog.decrypt("", "");
        formatKey = StringFog.decrypt("", "");
        layoutKey = StringFog.decrypt("", "");
        interfaceKey = StringFog.decrypt("", "");
        videoKey = StringFog.decrypt("", "");
        stateKey = StringFog.decrypt("", "");
        fiveAdClassKey = StringFog.decrypt("", "");
        creativeTypeKey = StringFog.decrypt("", "");
        adConfigKey = StringFog.decrypt("", "");
        customLayoutKey = StringFog.decrypt("", "");
        customLayoutAltKey = StringFog.decrypt("", "");
        adFormatKey = StringFog.decrypt("", "");
        adInterfaceKey = StringFog.decrypt("", "");
        interstitialKey = StringFog.decrypt("", "");
        adListenerKey = StringFog.decrypt("", "");
        videoRewardKey = StringFog.decrypt("", "");
        adStateKey = StringFog.decrypt("", "");
        loadListenerKey = StringFog.decrypt("", "");
        viewEventListenerKey = StringFog.decrypt("", "");
        activityClassKey = StringFog.decrypt("", "");
        activityAltKey = StringFog.decrypt("", "");
        interstitialEventListenerKey = StringFog.decrypt("", "");
        videoRewardEventListenerKey = StringFog.decrypt("", "");
    }

    public FiveAdClassResolver(String name) { super(name); }

    @Override
    public final String getVersion() { return FiveAd.getSdkSemanticVersion(); }

    @Override
    public final HashMap createHandlers() {
        HashMap handlers = new HashMap();
        handlers.put(adViewKey, new FiveAdAppIdExtractor(this));
        handlers.put(slotKey, new FiveAdInterfaceSlotIdExtractor(this));
        handlers.put(sessionKey, new FiveAdTagGetter(this));
        handlers.put(loaderKey, new FiveAdCreativeTypeFunction(this));
        handlers.put(rewardKey, new RewardPresenter(this));
        handlers.put(activityKey, new FiveAdListenerGetter(this));
        handlers.put(formatKey, new FiveAdListenerBinder(this));
        handlers.put(layoutKey, new FiveAdSingletonProvider(this));
        handlers.put(interfaceKey, new AdvertiserNameHandler(this));
        handlers.put(videoKey, new VideoPresenter(this));
        handlers.put(stateKey, new InterstitialPresenter(this));
        return handlers;
    }

    @Override
    public final Class resolveClass(String className) {
        String tag = className;
        switch (tag.hashCode()) {
            case -1836618638:
                if (tag.equals(activityClassKey)) { return AdActivity.class; }
                break;
            case -1782131271:
                if (tag.equals(videoRewardEventListenerKey)) { return FiveAdVideoRewardEventListener.class; }
                break;
            case -962125644:
                if (tag.equals(viewEventListenerKey)) { return FiveAdViewEventListener.class; }
                break;
            case -939888073:
                if (tag.equals(adConfigKey)) { return FiveAdConfig.class; }
                break;
            case -853874964:
                if (tag.equals(adFormatKey)) { return FiveAdFormat.class; }
                break;
            case -735613671:
                if (tag.equals(activityAltKey)) { return AdActivity.class; }
                break;
            case -624329424:
                if (tag.equals(customLayoutKey)) { return FiveAdCustomLayout.class; }
                break;
            case -295916403:
                if (tag.equals(interstitialEventListenerKey)) { return FiveAdInterstitialEventListener.class; }
                break;
            case -189625759:
                if (tag.equals(interstitialKey)) { return FiveAdInterstitial.class; }
                break;
            case -6611420:
                if (tag.equals(adInterfaceKey)) { return FiveAdInterface.class; }
                break;
            case 636996201:
                if (tag.equals(adListenerKey)) { return FiveAdListener.class; }
                break;
            case 890103511:
                if (tag.equals(customLayoutAltKey)) { return FiveAdCustomLayout.class; }
                break;
            case 1252059573:
                if (tag.equals(videoRewardKey)) { return FiveAdVideoReward.class; }
                break;
            case 1508614908:
                if (tag.equals(adStateKey)) { return FiveAdState.class; }
                break;
            case 1835584239:
                if (tag.equals(loadListenerKey)) { return FiveAdLoadListener.class; }
                break;
            case 1942443945:
                if (tag.equals(creativeTypeKey)) { return CreativeType.class; }
                break;
            case 2104624789:
                if (tag.equals(fiveAdClassKey)) { return FiveAd.class; }
                break;
        }
        return null;
    }
}
