/*
 * Turns rewarded-ad callbacks into one UnlockResult for a suspended caller, using three shared
 * boolean refs because the reward and dismissal events can arrive in either order. Earned is
 * resumed once both the reward and the dismissal have been seen. A dismissal without a reward
 * resumes Canceled from the activity's lifecycle scope, and a show failure resumes Failed. The
 * first impression is logged to analytics and appended to a stored comma-separated list of
 * impression times.
 */
package ads3

import app.services.AnalyticsTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class RewardedAdEventListener2(
    private val impressionFlag: Ref.BooleanRef,
    private val store: RewardedUnlockManager,
    private val placement: String,
    private val rewardedFlag: Ref.BooleanRef,
    private val dismissedFlag: Ref.BooleanRef,
    private val continuation: CancellableContinuation<UnlockResult>,
    private val activity: FragmentActivity,
) : RewardedAdEventListener {
    override fun onAdClicked() {}

    override fun onAdDismissed() {
        // The dismissed flag and isActive check keep a repeated dismissal from resuming the
        // continuation a second time.
        if (!dismissedFlag.element && continuation.isActive) {
            dismissedFlag.element = true
            if (rewardedFlag.element) continuation.resume(UnlockResult.Earned)
            else activity.lifecycleScope.launch {
                // isActive is checked again inside the launched coroutine, since the continuation
                // may have been resumed or cancelled before it runs.
                if (continuation.isActive) continuation.resume(UnlockResult.Canceled)
            }
        }
    }

    override fun onAdFailedToShow(error: AdError) {
        if (continuation.isActive) continuation.resume(UnlockResult.Failed)
    }

    override fun onAdImpression(data: ImpressionData?) {
        // The shared impression flag limits logging and recording to the first impression.
        if (impressionFlag.element) return
        impressionFlag.element = true
        (store.analytics as AnalyticsTracker).logEvent(
            "ad_impression",
            mapOf("ad_platform" to "yandex", "ad_format" to "rewarded", "placement" to placement),
        )
        val now = System.currentTimeMillis()
        // Keeps only times newer than 24 hours (86,400,000 ms) and appends now, e.g. stored times
        // a,b with a expired become "b,now".
        val updated =
            (store.getImpressionTimes().filter { it > now - 24L * 60L * 60L * 1000L } + now)
                .joinToString(",")
        store.prefs.edit().putString("impression_times", updated).apply()
    }

    override fun onAdShown() {}

    override fun onRewarded(reward: Reward) {
        rewardedFlag.element = true
        // Resumes here only if dismissal came first; otherwise onAdDismissed resumes Earned once
        // it sees the flag set here.
        if (dismissedFlag.element && continuation.isActive) continuation.resume(UnlockResult.Earned)
    }
}
