/*
 * Lets the user watch a rewarded ad to unlock content, capped at five impressions in a rolling
 * 24-hour window read from shared preferences. showUnlockDialog shows a confirmation dialog. Its
 * positive button calls startUnlock, which on the main thread checks readiness and the cap, loads
 * an ad with a 15-second timeout and shows it. RewardedAdEventListener2 turns the showing into an
 * UnlockResult. The unlocking flag blocks overlapping flows, and dialog keeps one confirmation on
 * screen at a time.
 */
package ads3

import analytics.ScreenTracker
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvilin.alexander.ralvilin.R
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.repository.AppRepository

class RewardedUnlockManager(
    context: Context,
    private val premiumRepository: AppRepository,
    val analytics: ScreenTracker
) {
    /**
     * The application context is stored, so the manager holds no activity.
     */
    val context: Context = context.applicationContext
    val prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val rewardedLoader by lazy {
        RewardedAdLoader(this.context)
    }
    /**
     * Set from the start of a load until the shown ad settles, and cleared in tryUnlock's finally
     * block.
     */
    var unlocking = false
    var dialog: AlertDialog? = null

    fun showUnlockDialog(
        activity: FragmentActivity,
        messageRes: Int,
        placement: String,
        onDismissed: () -> Unit
    ) {
        activity.lifecycleScope.launch {
            // The dialog is not offered while the activity is not resumed or an unlock is already
            // running.
            if (!isActivityReady(activity) || unlocking) return@launch
            val activeDialog = dialog
            // A dialog that is still showing is kept instead of stacking a second one.
            if (activeDialog?.isShowing == true) return@launch
            val createdDialog = MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.rewarded_unlock_title)
                .setMessage(messageRes)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.rewarded_unlock_watch) { _, _ ->
                    activity.lifecycleScope.launch {
                        startUnlock(activity, placement, onDismissed)
                    }
                }
                .create()
            dialog = createdDialog
            // The observer is added to the activity's lifecycle below and is also handed to the
            // dismiss listener.
            val dialogLifecycleObserver = UnlockLifecycleObserver(this@RewardedUnlockManager, createdDialog)
            createdDialog.setOnDismissListener(
                DialogDismissListener(activity, dialogLifecycleObserver, this@RewardedUnlockManager, createdDialog)
            )
            activity.lifecycle.addObserver(dialogLifecycleObserver)
            createdDialog.show()
        }
    }

    suspend fun startUnlock(
        activity: FragmentActivity,
        placement: String,
        onDismissed: () -> Unit
    ) {
        // Main.immediate skips a redispatch when the caller is already on the main thread, so the
        // flag and Toasts are touched on the main thread.
        withContext(Dispatchers.Main.immediate) {
            tryUnlock(activity, placement, onDismissed)
        }
    }

    private suspend fun tryUnlock(
        activity: FragmentActivity,
        placement: String,
        onDismissed: () -> Unit
    ) {
        if (unlocking || !isActivityReady(activity)) return
        if (!AdsInitializer.state.isReady) {
            Toast.makeText(context, R.string.rewarded_unlock_unavailable, Toast.LENGTH_SHORT).show()
            return
        }
        // For example, five stored times all within the last 24 hours give size 5, and 5 >= 5
        // shows the limit message.
        val todayImpressions = getTodayImpressionTimes(System.currentTimeMillis())
        if (todayImpressions.size >= MAX_IMPRESSIONS_PER_DAY) {
            Toast.makeText(context, R.string.rewarded_unlock_limit, Toast.LENGTH_SHORT).show()
            return
        }
        // Set before the first suspension, so a second tap during loading returns at the first
        // check.
        unlocking = true
        var ad: RewardedAd? = null
        try {
            ad = loadRewardedAd()
            // Readiness is checked again because the load may have taken up to 15 seconds.
            if (ad == null || !AdsInitializer.state.isReady) {
                Toast.makeText(context, R.string.rewarded_unlock_unavailable, Toast.LENGTH_SHORT).show()
                return
            }
            // The activity may have left the resumed state during the load, and returning here
            // still runs the finally block.
            if (!isActivityReady(activity)) return
            when (showRewardedAd(activity, ad, placement)) {
                UnlockResult.Earned -> {
                    // withResumed delays onDismissed until the activity is resumed again after the
                    // ad closes.
                    activity.lifecycle.withResumed { onDismissed.invoke() }
                }

                UnlockResult.Canceled -> Unit

                UnlockResult.Failed -> {
                    Toast.makeText(context, R.string.rewarded_unlock_unavailable, Toast.LENGTH_SHORT).show()
                }
            }
        } finally {
            // The finally block runs on every exit, including early returns and cancellation, so
            // the listener is dropped and the flag cleared.
            ad?.setAdEventListener(null)
            unlocking = false
        }
    }

    private suspend fun showRewardedAd(
        activity: FragmentActivity,
        ad: RewardedAd,
        placement: String
    ): UnlockResult = suspendCancellableCoroutine { continuation ->
        val rewarded = Ref.BooleanRef()
        val closed = Ref.BooleanRef()
        val impressionSent = Ref.BooleanRef()
        ad.setAdEventListener(
            RewardedAdEventListener2(impressionSent, this, placement, rewarded, closed, continuation, activity)
        )
        ad.show(activity)
    }

    suspend fun ensureConnected(): Boolean {
        // True only if isPremium returns true within 4 seconds. A timeout yields null, and null ==
        // true is false.
        return withTimeoutOrNull(CONNECTIVITY_CHECK_TIMEOUT_MS) {
            premiumRepository.isPremium()
        } == true
    }

    private suspend fun loadRewardedAd(): RewardedAd? {
        // Set once the load has settled, so a finished request is not cancelled
        var completed = false
        try {
            // After 15 seconds the inner suspension is cancelled and null is returned.
            return withTimeoutOrNull(REWARDED_AD_LOAD_TIMEOUT_MS) {
                suspendCancellableCoroutine<RewardedAd?> { continuation ->
                    if (!AdsInitializer.state.isReady) {
                        completed = true
                        continuation.resume(null)
                    } else {
                        rewardedLoader.loadAd(
                            AdRequest.Builder(REWARDED_AD_UNIT_ID).build(),
                            object : RewardedAdLoadListener {
                                override fun onAdLoaded(rewardedAd: RewardedAd) {
                                    completed = true
                                    continuation.resume(rewardedAd)
                                }

                                override fun onAdFailedToLoad(error: AdRequestError) {
                                    completed = true
                                    continuation.resume(null)
                                }
                            }
                        )
                    }
                }
            }
        } finally {
            // The loader is cancelled only when neither callback has fired, that is on timeout or
            // cancellation.
            if (!completed) {
                rewardedLoader.cancelLoading()
            }
        }
    }

    // Only impressions from the last 24 hours count toward the daily limit
    private fun getTodayImpressionTimes(now: Long): List<Long> = getImpressionTimes().filter {
        // For example, now = 100_000_000 gives a cutoff of 13_600_000. A stored time equal to the
        // cutoff is dropped, because the test is strictly greater.
        val maxImpressionTime = now - IMPRESSION_WINDOW_MS
        it > maxImpressionTime
    }

    fun getImpressionTimes(): List<Long> {
        // Times are stored as comma-separated milliseconds. A missing key gives an empty string,
        // which splits to one blank entry that parsing drops, so the result is an empty list. Any
        // unparseable entry is skipped.
        return prefs.getString(KEY_IMPRESSIONS, null).orEmpty()
            .split(',')
            .mapNotNull(String::toLongOrNull)
    }

    private fun isActivityReady(activity: FragmentActivity): Boolean {
        // Ready means the activity is not finishing and is at least RESUMED.
        return !activity.isFinishing &&
            activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    private companion object {
        const val PREFS_NAME = "rewarded_unlock"
        const val KEY_IMPRESSIONS = "impression_times"
        const val REWARDED_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID"
        const val MAX_IMPRESSIONS_PER_DAY = 5
        /**
         * 24 × 60 × 60 × 1000 ms, one day.
         */
        const val IMPRESSION_WINDOW_MS = 86_400_000L
        const val REWARDED_AD_LOAD_TIMEOUT_MS = 15_000L
        const val CONNECTIVITY_CHECK_TIMEOUT_MS = 4_000L
    }
}
