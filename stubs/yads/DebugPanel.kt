// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members the app calls. (the debug panel's internals).
package yads

import android.app.Activity
import android.widget.LinearLayout
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.debugpanel.TestAdActivity
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener

/** An ad format the debug panel can test, by its id in the intent extras. */
enum class TestAdFormat(val id: String, val title: String) {
    BANNER("banner", "Banner"),
    MREC("mrec", "MREC"),
    INTERSTITIAL("interstitial", "Interstitial"),
    REWARDED("rewarded", "Rewarded"),
    APP_OPEN("app_open", "App open"),
    NATIVE("native", "Native");

    companion object {
        fun fromId(id: String?): TestAdFormat? = entries.firstOrNull { it.id == id }
    }
}

data class TestAdUnit(val networkId: String, val format: TestAdFormat, val adUnitId: String)

internal class TestInterstitialAdLoadListener(private val activity: TestAdActivity, private val requestId: Int) :
    InterstitialAdLoadListener {
    override fun onAdLoaded(ad: InterstitialAd) = activity.onAdLoaded(requestId) { ad.show(activity) }
    override fun onAdFailedToLoad(error: AdRequestError) = activity.onLoadError(error, requestId)
}

internal class TestRewardedAdLoadListener(private val activity: TestAdActivity, private val requestId: Int) :
    RewardedAdLoadListener {
    override fun onAdLoaded(rewardedAd: RewardedAd) = activity.onAdLoaded(requestId) { rewardedAd.show(activity) }
    override fun onAdFailedToLoad(error: AdRequestError) = activity.onLoadError(error, requestId)
}

internal class TestAppOpenAdLoadListener(private val activity: TestAdActivity, private val requestId: Int) :
    AppOpenAdLoadListener {
    override fun onAdLoaded(appOpenAd: AppOpenAd) = activity.onAdLoaded(requestId) { appOpenAd.show(activity) }
    override fun onAdFailedToLoad(error: AdRequestError) = activity.onLoadError(error, requestId)
}

/** A native ad with an SDK-side controller to release. */
interface InternalNativeAd {
    fun getController(): NativeAdController
}

interface NativeAdController {
    fun destroy()
}

/** The views a test native ad is bound into. */
class NativeAdPreview(activity: Activity, ad: NativeAd) {
    val container = LinearLayout(activity)
    val viewBinder = object : NativeAdViewBinder {}
}

/** Clears a native ad preview when the debug panel resets. */
class NativeAdPreviewCleanup(private val preview: NativeAdPreview) : () -> Unit {
    override fun invoke() = preview.container.removeAllViews()
}
