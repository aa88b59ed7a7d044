/*
 * Clears the manager's loading flag on either outcome and stores the ad on success. On failure it
 * logs and schedules the next attempt on the main looper.
 */
package adload

import ads3.InterstitialManager
import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import logging.ErrorLogger

/**
 * Result of one interstitial load: keeps the ad, or after a failure loads again later, waiting
 * twice as long each time, up to [MAX_ATTEMPTS] tries.
 */
class AdLoadCallback(
    private val manager: InterstitialManager,
    private val attempt: Int,
) : InterstitialAdLoadListener {
    override fun onAdLoaded(ad: InterstitialAd) {
        manager.loading = false
        manager.ad = ad
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        manager.loading = false
        ErrorLogger.error("Failed to load ad: ${error.description}")
        if (attempt + 1 < MAX_ATTEMPTS) {
            // The delay is the base shifted left by attempt: attempt 0 waits 5 s, attempt 1 waits
            // 10 s. Attempt 2 is the last, since 3 is not below MAX_ATTEMPTS.
            Handler(Looper.getMainLooper()).postDelayed({ manager.loadAd(attempt + 1) }, RETRY_BASE_DELAY_MS shl attempt)
        }
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
        const val RETRY_BASE_DELAY_MS = 5_000L
    }
}
