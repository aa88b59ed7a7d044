/*
 * Holds the home screen's state and decides when recommendations, the premium offer and the rate
 * dialog may show. On creation it starts two collectors through FlowLauncher: level-up events go
 * on to eventFlow, and the premium status updates canRateApp. StateCollector and CallbackAdapter
 * write straight into its public mutable fields, so those fields are state shared with them. The
 * recommendation on screen lives in mutablePremiumStatus, which the resolve and claim methods
 * check before acting.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.Navigator
import motivation.MaterialsNotificationService
import premium.GetPremiumStatusUseCase
import premium.CheckNotificationsPermissionUseCase
import app.level.GetLevelUpEventFlowUseCase
import ratecontrol.RateDialogManager
import app.recommendation.InAppMessageManager
import app.recommendation.RecommendationAction
import app.recommendation.RecommendationHolder
import app.recommendation.RecommendationQueue
import app.exercise.nav.SessionController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    val rootCoordinator: SessionController?,
    val navigator: Navigator,
    val materialsNotificationService: MaterialsNotificationService,
    val getPremiumStatusUseCase: GetPremiumStatusUseCase,
    val getPremiumStatusFlowUseCase: CheckNotificationsPermissionUseCase,
    val getLevelUpEventFlowUseCase: GetLevelUpEventFlowUseCase,
    val rateDialogManager: RateDialogManager,
    val recommendationQueue: RecommendationQueue,
) : ViewModel() {
    /**
     * With no replay or buffer, emit suspends until current subscribers take the level, and a
     * level emitted while nobody collects is dropped.
     */
    val eventFlow = MutableSharedFlow<Int>()

    val _recommendation = MutableLiveData<Boolean>()
    val recommendation: LiveData<Boolean>
        get() = _recommendation

    /**
     * Null means none of the app's own recommendations is on screen; resolveRecommendation sets it
     * back to null.
     */
    val mutablePremiumStatus = MutableStateFlow<RecommendationHolder?>(null)
    val premiumStatus: StateFlow<RecommendationHolder?>
        get() = mutablePremiumStatus
    val recommendationHistory = InAppMessageManager()
    var currentRecommendation: RecommendationHolder? = null
    /**
     * Set once by StateCollector kind 2, on the first non-null status, while reviewChecked is
     * still false.
     */
    var rateDialogAllowed = false
    var premiumOffered = false
    var reviewChecked = false
    var offering = false
    val _canRateApp = MutableLiveData(false)
    val canRateApp: LiveData<Boolean>
        get() = _canRateApp

    /**
     * Stays null until StateCollector kind 2 receives a status.
     */
    val mutableOffer = MutableStateFlow<Boolean?>(null)
    val offer: StateFlow<Boolean?>
        get() = mutableOffer

    init {
        val scope = viewModelScope
        val context = Dispatchers.Default
        val block = FlowLauncher(this, 0)
        scope.launch(context, block = block)

        val scope2 = viewModelScope
        val context2 = Dispatchers.IO
        val block2 = FlowLauncher(this, 1)
        scope2.launch(context2, block = block2)
    }

    var initialized = true

    val listener = LiveDataUpdater(this)

    override fun onCleared() {
        materialsNotificationService.dispose()
    }

    fun clearRecommendations() {
        recommendationQueue.state.reset()
    }

    fun resolveRecommendation(recommendation: RecommendationHolder, action: RecommendationAction): Boolean {
        // A holder other than the one on screen, or any holder while none is shown, is ignored and
        // reports false.
        if (mutablePremiumStatus.value != recommendation) {
            return false
        }
        recommendationQueue.saveResponse(recommendation.recommendation, action)
        mutablePremiumStatus.value = null
        return true
    }

    /**
     * An in-app message from Firebase's queue may take the screen only while none of the app's
     * own recommendations is shown.
     */
    fun claimLegacyPresentation(): Boolean = mutablePremiumStatus.value == null

    fun canAskForReview(): Boolean {
        // All three must hold: the rate check allowed it, no recommendation check is in progress,
        // and the manager says it is time.
        return rateDialogAllowed && !recommendationQueue.state.isInProgress() && rateDialogManager.isTimeToAskForReview()
    }

    companion object
}
