package app.telletia

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import exercise.Exercise
import app.exercise3.BaseExerciseViewModel
import app.exercise3.ExerciseActionReference
import app.reader.MultiFunctionReference
import app.timer.DescendingTimer
import app.training.record.CountExerciseResult
import training.result.SingleCountResult
import app.usecase.IsHighContrastEnabledUseCase
import app.usecase.SaveExerciseResultUseCase
import app.wordcolor.WordColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import training.usecase.FetchResultUseCase

/**
 * Exercise screen for the colour-confusion game; loads the stored best count and the high-contrast
 * setting, then starts a descending timer.
 */
class TelleTiaViewModel(
    val id: Long?,
    var onFinished: ((Exercise, Long?) -> Unit)?,
    val getBestExerciseResultUseCase: FetchResultUseCase,
    val saveExerciseResultUseCase: SaveExerciseResultUseCase,
    val isHighContrastEnabledUseCase: IsHighContrastEnabledUseCase,
    startFunction: (() -> Unit)?,
    showWordFunction: ((Any?, Any?, Any?) -> Unit)?,
    showStartMessageFunction: ((Any?) -> Unit)?,
    initFunction: (() -> Unit)?
) : BaseExerciseViewModel(id, startFunction, showWordFunction, showStartMessageFunction, initFunction) {

    var mistakeCount = 0
    var correctAnswerCount = 0
    var elapsedSeconds: Int = 0
    override val exerciseType: Exercise = Exercise.COLOR_CONFUSION

    val wordLiveData = MutableLiveData<ShowColoredWordEvent?>()
    val resultLiveData = MutableLiveData<Int>()
    val finishedLiveData = MutableLiveData<Int?>()
    val timerLiveData = MutableLiveData<Int>()
    val durationLiveData = MutableLiveData(40)

    val highContrastLiveData = MutableLiveData<Unit?>()
    val timeLimitLiveData = MutableLiveData(5000)
    val scoreLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<ShowColoredWordEvent?>()

    var leftColor = WordColor.RED
    var rightColor = WordColor.BLUE

    /**
     * Handler() with no looper binds to the looper of the constructing thread, so this must be
     * built on the main thread.
     */
    val mainHandler = Handler()
    val timer = DescendingTimer(
        ExerciseActionReference(this, 10),
        MultiFunctionReference(this),
        ExerciseActionReference(this, 11)
    )
    val isRunning = MutableStateFlow(false)

    init {
        // Steps run in order: reset counters, read the best result off the main thread, read the
        // setting, then start the timer, so the timer never starts before both reads finish.
        viewModelScope.launch {
            resultLiveData.value = 0
            timerLiveData.value = 0
            val result = withContext(Dispatchers.IO) {
                getBestExerciseResultUseCase.fetchByExercise(Exercise.COLOR_CONFUSION)
            }
            if (result != null) {
                // The cast assumes the stored result for this exercise is a CountExerciseResult;
                // any other type throws here.
                finishedLiveData.value = (result as CountExerciseResult).count
            } else {
                // Null means no run has been stored yet.
                finishedLiveData.value = null
            }
            val highContrastEnabled = withContext(Dispatchers.IO) {
                isHighContrastEnabled()
            }
            if (highContrastEnabled) {
                // This only ever turns the flag on; checkHighContrastOff is the only place shown
                // that turns it off again.
                isRunning.value = true
            }
            // 5000 matches the initial value of timeLimitLiveData and the value used by
            // restartTimer.
            timer.start(5000)
        }
    }

    private suspend fun isHighContrastEnabled(): Boolean {
        val useCase = isHighContrastEnabledUseCase
        val settings = useCase.settings
        return settings.isHighContrastEnabled()
    }

    suspend fun checkHighContrastOff() {
        val enabled = withContext(Dispatchers.IO) {
            isHighContrastEnabled()
        }
        // An enabled setting leaves isRunning unchanged.
        if (!enabled) {
            isRunning.value = false
        }
    }

    // Stores the score of this run and tells the caller that the exercise is over.
    suspend fun saveResult() {
        // The stored score is elapsedSeconds; mistakeCount and correctAnswerCount are not saved.
        val score = elapsedSeconds
        val currentTimeMillis = System.currentTimeMillis()
        val result = SingleCountResult(0L, currentTimeMillis, Exercise.COLOR_CONFUSION, score)
        withContext(Dispatchers.IO) {
            saveExerciseResultUseCase.save(result)
        }
        // Runs after the save completes; does nothing once onCleared has nulled the callback.
        onFinished?.invoke(Exercise.COLOR_CONFUSION, id)
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        // Dropped so a cleared model no longer holds the caller's callback.
        onFinished = null
    }

    override fun onPause() {
        timer.cancel()
    }

    override fun onResume() {
        timer.start(5000)
    }

    data class ShowColoredWordEvent(
        val nameRes: Int,
        val valueRes: Int
    )
}
