/*
 * Keeps at most one preloaded interstitial ad and shows it on request. Loading starts when
 * AdsInitializer's state becomes ready and again after each showing ends, because
 * InterstitialEventListener clears ad and calls loadAd. The load result goes to AdLoadCallback,
 * which receives this manager and the attempt number.
 */
package ads3

import adload.AdLoadCallback
import analytics.ScreenTracker
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import kotlin.jvm.internal.Ref

class InterstitialManager(
    context: Context,
    val analytics: ScreenTracker
) : AdsController {
    var ad: InterstitialAd? = null
    var loading = false
    /**
     * Created lazily on the first load, from the application context.
     */
    private val adLoader by lazy {
        InterstitialAdLoader(context.applicationContext)
    }

    init {
        // The initial load waits for the SDK, since loadAd does nothing before the state is ready.
        AdsInitializer.state.whenReady {
            loadAd(0)
        }
    }

    fun loadAd(attempt: Int) {
        // Returns early if the SDK is not ready, a request is in flight or an ad is already held,
        // so only one request or ad exists at a time.
        if (!AdsInitializer.state.isReady || loading || ad != null) return
        loading = true
        adLoader.loadAd(AdRequest.Builder(INTERSTITIAL_AD_UNIT_ID).build(), AdLoadCallback(this, attempt))
    }

    override fun show(
        activity: FragmentActivity,
        placement: String,
        onDismissed: () -> Unit,
        onFailed: () -> Unit
    ) {
        val currentAd = ad
        // With no ad ready, onFailed runs at once and nothing is shown.
        if (!AdsInitializer.state.isReady || currentAd == null) {
            onFailed.invoke()
            return
        }
        // Guards against reporting the same impression more than once
        val impressionSent = Ref.BooleanRef()
        // Each show gets a new listener and a new impression flag, so flags never carry over
        // between showings.
        currentAd.setAdEventListener(
            InterstitialEventListener(onFailed, this, onDismissed, impressionSent, placement)
        )
        currentAd.show(activity)
    }

    companion object {
        private const val INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    }
}
