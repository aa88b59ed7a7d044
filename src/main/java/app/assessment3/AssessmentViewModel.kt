/*
 * Runs a reading-assessment cooldown for the UI. Premium-status changes and each new stored result
 * both call refreshAssessmentCooldown. That method cancels the running countdown job and either
 * sets Ready for premium users or starts a loop that publishes a Cooldown state each second until
 * the end time passes. The end time comes from the longest stored result. onAdRequested reads
 * cooldownState to choose between the onCooldownEnd callback and another refresh.
 */
package app.assessment3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import android.text.format.DateUtils
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import app.suspend.ReadingAssessmentRepository
import app.suspend.cooldownMillis
import premium.CheckNotificationsPermissionUseCase
import premium.CheckPremiumStatusUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssessmentViewModel(
    val repository: ReadingAssessmentRepository,
    val getPremiumStatusUseCase: CheckPremiumStatusUseCase,
    val getPremiumStatusFlowUseCase: CheckNotificationsPermissionUseCase,
    var onCooldownEnd: (() -> Unit)?,
    var onPremiumLost: (() -> Unit)?,
    var onPremiumGained: (() -> Unit)?
): ViewModel() {

    // region State

    val cooldownState = MutableLiveData<CooldownState>(Idle)

    val events = MutableLiveData<String>()

    val prompts = MutableLiveData<List<String>>()

    /**
     * asLiveData collects only while observed; the init block collects the same flow separately to
     * trigger refreshes.
     */
    val results = repository.observeResults().asLiveData()

    /**
     * Each refresh cancels and replaces this job, so countdown loops don't overlap.
     */
    var refreshJob: Job? = null

    var statusJob: Job? = null

    /** The time left, while a cooldown runs. */
    val cooldownText = cooldownState.map { (it as? CooldownState.Cooldown)?.let { DateUtils.formatElapsedTime(it.remainingMillis / 1000) } }

    val loadingState = MutableLiveData(false)

    var isJapaneseLocale = false
        private set

    fun setJapaneseLocale(isJapanese: Boolean) {
        isJapaneseLocale = isJapanese
    }

    // endregion State

    // region Initialization

    init {
        viewModelScope.launch {
            // A null status from the flow counts as not premium.
            getPremiumStatusFlowUseCase().collect { isPremium ->
                onPremiumChanged(isPremium == true)
            }
        }
        // A new result starts the cooldown (see ViewModelCollector).
        viewModelScope.launch {
            // Each emission restarts the countdown, because refresh cancels the previous job
            // first.
            repository.observeResults().collect { refreshAssessmentCooldown() }
        }
    }

    // endregion Initialization

    // region Public methods

    fun onAdRequested(hasUser: Boolean) {
        val current = cooldownState.value
        // A non-premium user gets onCooldownEnd when the state is Ready, or when it is Cooldown
        // and hasUser is true. Idle, or Cooldown without a user, only re-runs the refresh.
        if (!getPremiumStatusUseCase() && current !is Ready && !(hasUser && current is CooldownState.Cooldown)) {
            refreshAssessmentCooldown()
            return
        }

        onCooldownEnd?.invoke()
    }

    override fun onCleared() {
        onCooldownEnd = null
        onPremiumLost = null
        onPremiumGained = null
    }

    fun onPremiumChanged(isPremium: Boolean) {
        // Cancelling first leaves at most one status callback job pending.
        statusJob?.cancel()

        prompts.value = emptyList()

        statusJob = viewModelScope.launch {
            if (isPremium) {
                onPremiumLost?.invoke()
            } else {
                onPremiumGained?.invoke()
            }
        }

        refreshAssessmentCooldown()
    }

    fun refreshAssessmentCooldown() {
        // Cancelling before the premium check stops a running loop from later overwriting Ready.
        refreshJob?.cancel()
        if (getPremiumStatusUseCase()) {
            cooldownState.value = Ready
            return
        }

        refreshJob = viewModelScope.launch {
            // The read runs on the IO dispatcher, while cooldownState is set back on the launching
            // coroutine.
            val cooldownEnd = withContext(Dispatchers.IO) {
                loadCooldownMillis()
            }
            // start holds the remaining milliseconds: an end 90,000 ms ahead gives
            // Cooldown(90000), and cooldownText shows 01:30.
            val start = cooldownEnd - System.currentTimeMillis()
            if (start <= 0L) {
                cooldownState.value = Ready
            } else {
                // The launch scope is passed so that cancelling refreshJob ends the loop.
                emitCooldownUntil(this, cooldownEnd)
            }
        }
    }

    suspend fun findCooldownMillis(): Long? =
        repository.findLongestResult()?.cooldownMillis()

    suspend fun loadCooldownMillis(): Long {
        val cooldownMillis = findCooldownMillis()
        // With no result this is 0, an end already past, so refresh sets Ready.
        return if (cooldownMillis != null) cooldownMillis else 0L
    }

    // Publishes the remaining time once per second while the given scope is active.
    suspend fun emitCooldownUntil(scope: CoroutineScope, end: Long) {
        while (scope.isActive) {
            val remaining = end - System.currentTimeMillis()
            if (remaining <= 0L) {
                cooldownState.value = Ready
                return
            } else {
                cooldownState.value = CooldownState.Cooldown(remaining)
            }
            // delay is cancellable, so a cancel during the wait also stops the loop.
            delay(1000L)
        }
    }

    // endregion Public methods

    // region Models

    sealed class CooldownState {
        data class Cooldown(val remainingMillis: Long): CooldownState()
    }

    // endregion Models
}
