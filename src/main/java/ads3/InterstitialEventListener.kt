/*
 * Handles the events of one interstitial showing. The first impression logs a single analytics
 * event for the placement. A failed show or a dismissal runs the caller's callback, detaches this
 * listener, clears the manager's ad and asks the manager for a new load. The manager creates the
 * BooleanRef afresh for each show, so duplicate impression callbacks within one showing log only
 * once.
 */
package ads3

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import app.services.AnalyticsTracker
import kotlin.jvm.internal.Ref
import logging.ErrorLogger

class InterstitialEventListener(
    private val onFailed: () -> Unit,
    private val manager: InterstitialManager,
    private val onDismissed: () -> Unit,
    private val impressionSent: Ref.BooleanRef,
    private val placement: String
) : InterstitialAdEventListener {

    override fun onAdImpression(data: ImpressionData?) {
        // The flag is shared with this showing only, so later impression callbacks return here.
        if (impressionSent.element) return
        impressionSent.element = true
        (manager.analytics as AnalyticsTracker).logEvent(
            "ad_impression", mapOf(
                "ad_platform" to "yandex",
                "ad_format" to "interstitial",
                "placement" to placement
            )
        )
    }

    override fun onAdFailedToShow(adError: AdError) {
        ErrorLogger.error("Failed to show ad: ${adError.description}")
        onFailed.invoke()
        // Clearing ad matters because loadAd returns early while an ad is still held.
        manager.ad?.setAdEventListener(null)
        manager.ad = null
        // Attempt 0 is passed, as for a first load.
        manager.loadAd(0)
    }

    override fun onAdDismissed() {
        ErrorLogger.info("Ad dismissed")
        onDismissed.invoke()
        // Same teardown as a failed show, so either way the next interstitial can be preloaded.
        manager.ad?.setAdEventListener(null)
        manager.ad = null
        manager.loadAd(0)
    }

    override fun onAdShown() {
        ErrorLogger.info("Ad shown")
    }

    override fun onAdClicked() {
        ErrorLogger.info("Ad clicked")
    }
}
