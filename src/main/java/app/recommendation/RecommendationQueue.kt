/*
 * Decides which recommendation, if any, a screen should offer, and keeps the answers, not-now
 * counts and dismissal times in a private SharedPreferences file. pickRecommendation chooses
 * between the Premium and RewardedAccess offers. It uses stored flags, a launch counter kept in a
 * second preferences file reached through the PremiumScreenManagerImpl context, and a flow awaited
 * until a deadline. findEligible walks the Telegram and LifeBalance offers. onScreenOpened and
 * markClosed track sessions in the shared state object, and each opening may add to the launch
 * counter through recordPremiumAnswer; saveResponse writes the answers that later calls read back.
 */
package app.recommendation

import android.content.Context
import android.os.SystemClock
import es.PremiumScreenManager
import es.PremiumScreenManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import storage.Dao
import hsdp.awaitLoaded
import app.billing2.AppRepositoryImpl
import app.repository.AppRepository
import app.flow2.ReminderAvailabilityChecker
import app.reader.screens.ReminderStore

class RecommendationQueue(
    context: Context,
    private val trainingRepository: Dao,
    private val premiumRepository: AppRepository,
    private val getPremiumStatus: ReminderAvailabilityChecker,
    private val premiumScreenManager: PremiumScreenManager,
) {
    /**
     * Holds each recommendation's outcome name, its not-now count, its dismissal time and the
     * one-shot flags named in the companion object.
     */
    private val prefs = context.getSharedPreferences("recommendation_queue", Context.MODE_PRIVATE)
    /**
     * Evaluated on the first read of value in pickRecommendation and reused afterwards, so the
     * context check runs at most once per instance.
     */
    private val rewardedAccessEnabled = lazy {
        isRewardedAccessAvailable(context)
    }
    /**
     * Public session state that onScreenOpened, markClosed, recordPremiumAnswer and
     * pickRecommendation all read and write.
     */
    val state = RecommendationSessionState()
    private val notificationsPrompt = NotificationsPrompt(ReminderStore(context))

    /** The prompt to turn notifications on for the reading reminders, shown once. */
    fun notificationsPrompt() = notificationsPrompt

    /**
     * The deadline is an elapsedRealtime timestamp, not a duration; canContinue is polled before
     * the wait and again just before Premium is offered.
     */
    suspend fun pickRecommendation(
        deadline: Long,
        canContinue: suspend () -> Boolean,
    ): RecommendationHolder? {
        val premiumStatus = getPremiumStatus
        // Once saveResponse has stored any answer to either premium offer, nothing is offered here
        // again.
        if (prefs.getBoolean(KEY_PREMIUM_ACCESS_RECOMMENDATION_SHOWN, false)) return null
        if (prefs.contains(KEY_REWARDED_ACCESS_ENABLED) || premiumStatus.isReminderAvailable()) return null

        val shouldAskPremiumStatus = rewardedAccessEnabled.value

        // Example: with a stored count of 2 and this session's launch not yet counted, the
        // threshold drops to 2, so 2 >= 2 allows Premium.
        val canAskPremiumStatus = if (!prefs.contains(KEY_PREMIUM_QUALIFICATION_OPTION)) {
            // A launch not yet counted in this session already counts toward the limit.
            val pendingLaunch = if (!state.premiumLaunchCounted) 1 else 0
            (premiumScreenManager as PremiumScreenManagerImpl).context
                .getSharedPreferences("PremiumScreenPrefs", Context.MODE_PRIVATE)
                .getInt("premium_launch_count", 0) >= 3 - pendingLaunch
        } else {
            false
        }

        // Without the rewarded option, the wait below is only worth doing if Premium could still
        // be offered and the caller still agrees.
        if (!shouldAskPremiumStatus) {
            if (!canAskPremiumStatus) return null
            if (!canContinue()) return null
        }

        // A remaining time of zero or less, or a timeout, gives null, which selects no
        // recommendation.
        val premiumStatusLoaded = withTimeoutOrNull(deadline - SystemClock.elapsedRealtime()) {
            premiumRepository.isRegionExcluded().filterNotNull().first()
        }

        // Checked again because availability may have changed during the wait.
        if (premiumStatus.isReminderAvailable()) return null

        // true leads to RewardedAccess only when that option is enabled, and false leads to
        // Premium only when the launch limit allows it.
        val eligibleRecommendation = when (premiumStatusLoaded) {
            true -> {
                if (shouldAskPremiumStatus) {
                    RecommendationType.RewardedAccess
                } else {
                    null
                }
            }
            false -> {
                if (canAskPremiumStatus) {
                    RecommendationType.Premium
                } else {
                    null
                }
            }
            null -> {
                null
            }
        }

        // Check canContinue() right before offering premium.
        return if (eligibleRecommendation == RecommendationType.Premium) {
            // Uses the same deadline, so a late answer from the repository still gives null.
            if (canContinue() && waitAndCheckPremium(deadline)) {
                RecommendationHolder(eligibleRecommendation)
            } else {
                null
            }
        } else {
            eligibleRecommendation?.let { RecommendationHolder(it) }
        }
    }

    /**
     * Only the types in participatingRecommendations are considered, so Premium and RewardedAccess
     * never come from here.
     */
    suspend fun findEligible(
        telegramAllowed: Boolean,
        lifeBalanceAllowed: Boolean,
    ): RecommendationHolder? {
        val records = participatingRecommendations
            .map { type ->
                PromoHistory(
                    recommendation = type,
                    recordedOutcome = prefs.getString(type.key, null),
                    dismissedAtMillis = prefs.getLong("${type.key}_dismissed_at", 0).takeIf { it > 0 },
                )
            }

        // Wall-clock time, matching the currentTimeMillis stamp written by saveResponse.
        val currentTimeMs = System.currentTimeMillis()
        val candidates = records.filter { history ->
            val recordedOutcome = history.recordedOutcome
            // Never answered or only Offered stays eligible, and Skipped returns after the
            // cooldown. Any other stored name, such as OptedOut, drops the type for good. Example:
            // a skip dismissed eight days ago passes 8 >= 7 days.
            if (recordedOutcome == null || recordedOutcome == "Offered") {
                return@filter true
            }

            if (recordedOutcome != "Skipped") return@filter false

            val dismissedAt = history.dismissedAtMillis
            dismissedAt != null && currentTimeMs - dismissedAt >= COOLDOWN_DURATION_MS
        }.map { it.recommendation }

        // The list order sets priority: an allowed Telegram wins before LifeBalance is looked at.
        candidates.forEach { recommendation ->
            when (recommendation) {
                RecommendationType.Premium,
                RecommendationType.RewardedAccess -> {}

                RecommendationType.Telegram -> {
                    if (telegramAllowed) return RecommendationHolder(recommendation)
                }

                // LifeBalance also needs a non-empty Dao, queried on the IO dispatcher so the
                // caller's thread is not blocked.
                RecommendationType.LifeBalance -> {
                    if (lifeBalanceAllowed &&
                        withContext(Dispatchers.IO) { !trainingRepository.isEmpty() }
                    ) {
                        return RecommendationHolder(recommendation)
                    }
                }
            }
        }

        return null
    }

    /**
     * closedAt is only set when the screen was open, so a repeated close keeps the first
     * timestamp.
     */
    internal fun markClosed() {
        val now = SystemClock.elapsedRealtime()
        if (state.isOpen) {
            state.closedAt = now
        }
        state.isOpen = false
        state.phase = RecommendationPhase.Closed
    }

    internal fun onScreenOpened() {
        val now = SystemClock.elapsedRealtime()
        // The first opening, with a sessionCount of 0, always starts a new session.
        if (state.sessionCount != 0L) {
            val closedAt = state.closedAt
            // Reopening shortly after closing continues the current session.
            if (closedAt == null || now - closedAt < RecommendationSessionState.SESSION_TIMEOUT_MS) {
                state.closedAt = null
                state.isOpen = true
                recordPremiumAnswer(currentPremiumStatus())
                return
            }
        }
        // A new session clears the per-session flags, so its first false premium answer can count
        // one more launch.
        state.sessionCount += 1L
        state.phase = RecommendationPhase.Waiting
        state.shownInSession = false
        state.premiumLaunchCounted = false
        state.closedAt = null
        state.isOpen = true
        recordPremiumAnswer(currentPremiumStatus())
    }

    /**
     * Gives null while premiumState has no value, so recordPremiumAnswer counts nothing before the
     * state loads.
     */
    private fun currentPremiumStatus(): Boolean? =
        if ((premiumRepository as AppRepositoryImpl).premiumState.value != null) {
            getPremiumStatus.isReminderAvailable()
        } else {
            null
        }

    /**
     * Counts at most one launch per session, only for a false answer while the screen is open, and
     * never past 3. Example: a stored 1 becomes 2, while a stored 3 is left unchanged.
     */
    internal fun recordPremiumAnswer(premium: Boolean?) {
        if (state.isOpen && premium == false && !state.premiumLaunchCounted) {
            state.premiumLaunchCounted = true
            val screenContext = (premiumScreenManager as PremiumScreenManagerImpl).context
            if (screenContext.getSharedPreferences("PremiumScreenPrefs", Context.MODE_PRIVATE)
                    .getInt("premium_launch_count", 0) >= 3
            ) {
                return
            }
            val count = screenContext.getSharedPreferences("PremiumScreenPrefs", Context.MODE_PRIVATE)
                .getInt("premium_launch_count", 0)
            val editor = screenContext.getSharedPreferences("PremiumScreenPrefs", Context.MODE_PRIVATE).edit()
            editor.putInt("premium_launch_count", count + 1)
            editor.apply()
        }
    }

    /**
     * The timeout is an absolute elapsedRealtime deadline. Returns true only when the state loads
     * in time, reminders are unavailable and, after this launch is counted, the counter has
     * reached 3.
     */
    suspend fun waitAndCheckPremium(timeout: Long): Boolean {
        val remaining = timeout - SystemClock.elapsedRealtime()
        if (remaining <= 0L) return false
        val repository = premiumRepository as AppRepositoryImpl
        val loaded = awaitLoaded(repository.premiumState, remaining)
        if (loaded && !getPremiumStatus.isReminderAvailable()) {
            recordPremiumAnswer(false)
            return (premiumScreenManager as PremiumScreenManagerImpl).context
                .getSharedPreferences("PremiumScreenPrefs", Context.MODE_PRIVATE)
                .getInt("premium_launch_count", 0) >= 3
        }
        return false
    }

    /**
     * A third NotNow is stored as OptedOut instead of Skipped. Example: counts 1 and 2 store
     * Skipped, count 3 stores OptedOut, which findEligible then filters out permanently.
     */
    fun saveResponse(recommendation: RecommendationType, action: RecommendationAction) {
        val key = recommendation.key
        val editor = prefs.edit()
        var actionToSave = action

        if (action == RecommendationAction.NotNow) {
            val count = prefs.getInt("${key}_not_now_count", 0) + 1
            editor.putInt("${key}_not_now_count", count)
            actionToSave = if (count >= 3) RecommendationAction.OptedOut else RecommendationAction.Skipped
        }

        editor.putString(key, actionToSave.name)
        // Sets the flag that makes pickRecommendation return null from then on.
        if (recommendation == RecommendationType.Premium || recommendation == RecommendationType.RewardedAccess) {
            editor.putBoolean(KEY_PREMIUM_ACCESS_RECOMMENDATION_SHOWN, true)
        }
        // Only a Skipped participating type gets a timestamp; every other answer removes it, so an
        // old stamp cannot bring back an opted-out type.
        if (recommendation in participatingRecommendations && actionToSave == RecommendationAction.Skipped) {
            editor.putLong("${key}_dismissed_at", System.currentTimeMillis())
        } else {
            editor.remove("${key}_dismissed_at")
        }
        editor.apply()
    }

    companion object {
        private const val KEY_PREMIUM_ACCESS_RECOMMENDATION_SHOWN = "premium_access_recommendation_shown"
        private const val KEY_REWARDED_ACCESS_ENABLED = "rewarded_access_v1"
        private const val KEY_PREMIUM_QUALIFICATION_OPTION = "premium_v1"
        /** Rule written here (the constant is lost): a skipped recommendation may come back after a week. */
        private const val COOLDOWN_DURATION_MS = 7L * 24 * 60 * 60 * 1000

        /**
         * Its order is the priority findEligible follows, and saveResponse uses it to decide which
         * skips get a cooldown.
         */
        private val participatingRecommendations = listOf(
            RecommendationType.Telegram,
            RecommendationType.LifeBalance,
        )
    }
}
