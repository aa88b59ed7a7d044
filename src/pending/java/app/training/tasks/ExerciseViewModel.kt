/*
 * Holds exercise screen state in LiveData, loads results and gates an interstitial ad. In init,
 * mutableConfigId merges canFinish and finishStatus through ChangedValueUpdater, so it follows
 * whether their start times match. Two coroutines then start independently in viewModelScope: the
 * ad check and LoadResultsCoroutine. onResult wraps a metric with configurableResults or results,
 * depending on whether the exercise is word based, and posts it to mutableResult or
 * mutableResultsUpdate. onCleared drops the two nullable callbacks.
 */
package app.training.tasks

import ms.AccessPointsLoader
import ms.PremiumAccessChecker
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.ChartData
import app.callback.Metric
import app.callback.ResultListener
import app.callback.isWordBased
import app.callback.primaryMetricOf
import app.course2.FunctionObserver
import app.viewmodel.factory.GetTrainingExerciseEntryUseCase
import app.viewmodel.factory.GetTrainingStatusUseCase
import config.FindOrSaveConfigUseCase
import exercise.Exercise
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import results.LoadResultsCoroutine
import time.TimeRange
import training.TrainingEntry
import training.usecase.FetchResultUseCase
import training.usecase.HistoryUseCase
import training.usecase.StatsUseCase

class ExerciseViewModel(
    val exercise: Exercise,
    val configId: Long?,
    val startTime: Long,
    val saveConfigIdUseCase: FindOrSaveConfigUseCase,
    val getTrainingStatusUseCase: GetTrainingStatusUseCase,
    val getTrainingExerciseEntryUseCase: GetTrainingExerciseEntryUseCase,
    val getLimitAmountOfExerciseResultsUseCase: StatsUseCase,
    val getBestExerciseResultUseCase: FetchResultUseCase,
    val getExerciseResultsByConfigUseCase: HistoryUseCase,
    val shouldShowInterstitialAdUseCase: PremiumAccessChecker,
    val consumeInterstitialAdShowingUseCase: AccessPointsLoader,
    var fourArgFunction: ((Any?, Any?, Any?, Any?) -> Unit)?,
    var connectionQuery: ((Any?) -> Unit)?,
    val actionSource: (() -> Unit)?,
) : ViewModel(), ResultListener {

    val mutableCanFinish = MutableLiveData<TimeRange?>()
    /**
     * This is the same LiveData instance as mutableCanFinish, not a read-only view, and every
     * public pair below follows that pattern.
     */
    val canFinish = mutableCanFinish

    val mutableFinishStatus = MutableLiveData<TimeRange?>()
    val finishStatus = mutableFinishStatus

    // True when both sources hold entries with the same start time
    val mutableConfigId = MediatorLiveData<Boolean>()
    val configIdLiveData = mutableConfigId

    val mutableResult = MutableLiveData<ChartData>()
    val result = mutableResult

    val mutableResultsUpdate = MutableLiveData<ChartData>()
    val resultsUpdate = mutableResultsUpdate

    val mutableDialogState = MutableLiveData<Boolean>()
    val dialogState = mutableDialogState

    val mutableLoading = MutableLiveData<Boolean>()
    val loading = mutableLoading


    val mutableTrainingStatus = MutableLiveData<Boolean>()
    val trainingStatus = mutableTrainingStatus

    /**
     * Both must be assigned before onResult runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException; word-based exercises read configurableResults and
     * others read results.
     */
    lateinit var results: List<Any>
    lateinit var configurableResults: List<Any>

    val primaryMetric: Metric = primaryMetricOf(exercise)
    var currentTrainingState: TrainingEntry? = null
    var elapsedTime: Long = 0

    /**
     * Created on first .value access. With default settings it has no replay, so values emitted
     * while nothing collects are lost.
     */
    val lazyUseCaseState: Lazy<MutableSharedFlow<Any>> = lazy { MutableSharedFlow<Any>() }

    init {
        // Each updater compares against the opposite source: index 0, fed by canFinish, reads
        // finishStatus, and index 1 reads canFinish. These sources are only observed while
        // configIdLiveData has an active observer.
        configIdLiveData.addSource(canFinish, FunctionObserver(1, ChangedValueUpdater(this, 0)))
        configIdLiveData.addSource(finishStatus, FunctionObserver(1, ChangedValueUpdater(this, 1)))

        // The ad check and result loading run concurrently, with no ordering between them.
        viewModelScope.launch {
            InterstitialAdCoroutine(this@ExerciseViewModel).checkAndShowAd()
        }
        viewModelScope.launch {
            LoadResultsCoroutine(this@ExerciseViewModel).run()
        }
    }

    override fun onResult(metric: Metric) {
        if (exercise.isWordBased()) {
            mutableResult.value = ChartData(metric, configurableResults)
        } else {
            mutableResultsUpdate.value = ChartData(metric, results)
        }
    }

    /**
     * Clears the references so the ViewModel no longer holds these callbacks; actionSource is a
     * val and stays.
     */
    override fun onCleared() {
        fourArgFunction = null
        connectionQuery = null
    }
}
