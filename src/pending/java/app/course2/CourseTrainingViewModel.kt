/*
 * Holds course training screen state and pushes it to observers through LiveData. On creation it
 * merges the general and configurable result sources into one event stream. It also reads the
 * first reward update once to decide whether the workout counts as rewarded. Chart results come in
 * through onResult, which routes them by whether the exercise is word based. The stored callbacks
 * are dropped when the ViewModel is cleared.
 */
package app.course2

import ms.AccessPointsLoader
import ms.PremiumAccessChecker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charset.CharsetProvider
import app.callback.ChartData
import exercise.Exercise
import app.ui.FindOrSaveConfigUseCase
import app.callback.Metric
import app.callback.ResultListener
import app.ui.isWordBased
import app.ui.toMetric
import app.utils.ErrorLogger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import storage.FlowSource
import training.TrainingEntry
import training.usecase.FetchResultUseCase
import training.usecase.HistoryUseCase
import training.usecase.StatsUseCase
import usecase.GetCourseStatusUseCase
import usecase.GetNextCourseTrainingEntryUseCase
import usecase.IsCourseCompletedUseCase
import usecase.IsCourseModuleCompletedUseCase
import java.io.IOException

class CourseTrainingViewModel(private val exercise: Exercise,
                              private val configId: Long?,
                              private val courseId: Long,
                              private val getNextCourseTrainingEntryUseCase: GetNextCourseTrainingEntryUseCase,
                              private val saveConfigIdUseCase: FindOrSaveConfigUseCase,
                              private val isCourseCompletedUseCase: IsCourseCompletedUseCase,
                              private val isCourseModuleCompletedUseCase: IsCourseModuleCompletedUseCase,
                              private val getLimitAmountOfExerciseResultsUseCase: StatsUseCase,
                              private val getBestExerciseResultUseCase: FetchResultUseCase,
                              private val getExerciseResultsByConfigUseCase: HistoryUseCase,
                              private val getCourseStatusUseCase: GetCourseStatusUseCase,
                              isMulti: Boolean,
                              private val workoutRewards: FlowSource,
                              private val shouldShowInterstitialAdUseCase: PremiumAccessChecker,
                              private val consumeInterstitialAdShowingUseCase: AccessPointsLoader,
                              private var onComplete: i10.g_2<*, *, *, *, *>?,
                              private var onSuccess: i10.c_2<*, *>?,
                              private var onFailure: i10.c_2<*, *>?,
                              private val onCancel: (() -> Unit)?) : ViewModel(),
    ResultListener {

    // Both lists are lateinit, so each must be assigned before onResult reads it, or Kotlin throws
    // UninitializedPropertyAccessException.
    private lateinit var results: List<Any> // General results
    private lateinit var configurableResults: List<Any> // Specific results
    private var trainingEntry: TrainingEntry? = null

    private val resultsSourceLiveData = MutableLiveData<Any>()
    val resultsSource: LiveData<Any> = resultsSourceLiveData
    private val configurableSourceLiveData = MutableLiveData<Any>()
    val configurableSource: LiveData<Any> = configurableSourceLiveData

    // A MediatorLiveData only observes its sources while it has an active observer, so events
    // reach it only while the UI is watching resultsEventsLiveData.
    private val resultsEvents = MediatorLiveData<Any>()
    val resultsEventsLiveData: LiveData<Any> = resultsEvents

    private val configurableResultsLiveData = MutableLiveData<ChartData>()
    val configurableResultsValue: LiveData<ChartData> = configurableResultsLiveData
    private val resultsLiveData = MutableLiveData<ChartData>()
    val resultsLiveDataValue: LiveData<ChartData> = resultsLiveData
    private val rewardsLiveData = MutableLiveData<Any>()
    val rewardsLiveDataValue: LiveData<Any> = rewardsLiveData
    private val statusLiveData = MutableLiveData<Any>()
    val statusLiveDataValue: LiveData<Any> = statusLiveData

    private val loader by lazy { CharsetProvider(12) }
    private val resultsState: Metric = exercise.toMetric()

    private var courseIdCache: Long? = 0L

    private val completionLiveData = MutableLiveData<Any>()

    init {
        resultsEvents.apply {
            // Both sources feed the same mediator, so it holds whichever non-null value arrived
            // last; null emissions are skipped and leave the previous event in place.
            addSource(resultsSource) { value ->
                if (value != null) {
                    resultsEvents.value = value
                }
            }

            addSource(configurableSource) { value ->
                if (value != null) {
                    resultsEvents.value = value
                }
            }
        }
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed here.
        // The suspend call runs before the && check, so the reward is read even when isMulti is
        // true. For example, a reward with training id 7 and courseId 7 gives true when not multi,
        // and false when multi.
        viewModelScope.launch {
            rewardsLiveData.value = isCourseWorkoutRewarded() && !isMulti
        }
    }

    // Returns true when reading the reward fails
    private suspend fun isCourseWorkoutRewarded(): Boolean {
        return try {
            // first() takes only the current emission and cancels collection, so later reward
            // changes do not update rewardsLiveData.
            val reward = workoutRewards.getUpdates().first()
            reward != null && reward.getTrainingId() == courseId
        } catch (exception: IOException) {
            ErrorLogger.error(exception, "Unable to read the course workout reward")
            true
        }
    }

    override fun onResult(state: Metric) {
        // Word-based exercises chart the configurable results; every other exercise falls through
        // to the general results.
        if (exercise.isWordBased()) {
            configurableResultsLiveData.value =
                ChartData(
                    state = state,
                    results = configurableResults
                )
            return
        }
        resultsLiveData.value = ChartData(state = state, results = results)
    }

    override fun onCleared() {
        // Nulling the callbacks stops the ViewModel from keeping them reachable after it is
        // cleared.
        onComplete = null
        onSuccess = null
        onFailure = null
    }
}
