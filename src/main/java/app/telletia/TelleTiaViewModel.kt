package app.telletia

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import exercise.Exercise
import app.exercise3.BaseExerciseViewModel
import app.exercise3.ExerciseActionReference
import app.timer.DescendingTimer
import app.settings.SettingsMode
import app.ui4.AnswerEvent
import training.result.SingleCountResult
import app.exercise4.IsHighContrastEnabledUseCase
import app.exercise4.SaveExerciseResultUseCase
import com.ralvilin.alexander.ralvilin.R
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
    showWordFunction: ((Exercise, Long?, SettingsMode) -> Unit)?,
    showStartMessageFunction: ((Exercise) -> Unit)?,
    initFunction: (() -> Unit)?
) : BaseExerciseViewModel(id, startFunction, showWordFunction, showStartMessageFunction, initFunction) {

    var mistakeCount = 0
    var correctAnswerCount = 0
    var elapsedSeconds: Int = 0
    override val exerciseType: Exercise = Exercise.COLOR_CONFUSION

    val wordLiveData = MutableLiveData<ShowColoredWordEvent>()
    @JvmField val resultLiveData = MutableLiveData<Int>()
    @JvmField val finishedLiveData = MutableLiveData<Int?>()
    @JvmField val timerLiveData = MutableLiveData<Int>()
    @JvmField val durationLiveData = MutableLiveData(40)

    /** Milliseconds left for the word shown, drawn on the circular progress view. */
    @JvmField val highContrastLiveData = MutableLiveData<Int>()
    @JvmField val timeLimitLiveData = MutableLiveData(5000)
    /** The answers offered for the word shown, as string resources. */
    val scoreLiveData = MutableLiveData<List<Int>>()
    val statusLiveData = MutableLiveData<AnswerEvent>()

    var leftColor = WordColor.RED
    var rightColor = WordColor.BLUE

    /**
     * Handler() with no looper binds to the looper of the constructing thread, so this must be
     * built on the main thread.
     */
    val mainHandler = Handler()
    val timer = DescendingTimer(
        ExerciseActionReference(this, 10),
        ::onTimerTick,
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
                // The cast assumes the stored result for this exercise is a SingleCountResult;
                // any other type throws here.
                finishedLiveData.value = (result as SingleCountResult).count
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

    /** Words asked so far in this run. */
    private var answeredCount = 0

    /**
     * The timer's start: a new word, naming one colour (leftColor) and drawn in another or the same
     * (rightColor), with the two answers "matches" and "does not match".
     */
    fun showWord() {
        leftColor = WordColor.values().random()
        // Half the words are drawn in the colour they name.
        rightColor = if (Math.random() < 0.5) leftColor else WordColor.values().filter { it != leftColor }.random()
        wordLiveData.value = ShowColoredWordEvent(leftColor.nameRes, rightColor.colorRes)
        scoreLiveData.value = listOf(R.string.color_confusion_answer_match, R.string.color_confusion_answer_mismatch)
    }

    fun onTimerTick(millisUntilFinished: Long) {
        highContrastLiveData.value = millisUntilFinished.toInt()
    }

    /** The answer at [position] was picked: 0 says the colours match, 1 that they don't. */
    fun answerQuestion(position: Int) {
        timer.cancel()
        val trueAnswer = if (leftColor == rightColor) 0 else 1
        statusLiveData.value = AnswerEvent(position, trueAnswer)
        if (position == trueAnswer) correctAnswerCount++ else mistakeCount++
        resultLiveData.value = correctAnswerCount
        nextWord()
    }

    /** The timer's end: the word's time ran out unanswered, which counts as a mistake. */
    fun onTimeUp() {
        mistakeCount++
        nextWord()
    }

    /** After durationLiveData words the run ends and is saved; before, the next word comes shortly. */
    private fun nextWord() {
        answeredCount++
        timerLiveData.value = answeredCount
        if (answeredCount >= (durationLiveData.value ?: 0)) {
            viewModelScope.launch { saveResult() }
        } else {
            // The marked answers stay on screen a moment before the next word replaces them.
            mainHandler.postDelayed({ timer.start(5000) }, 500)
        }
    }

    // Stores the score of this run and tells the caller that the exercise is over.
    suspend fun saveResult() {
        // The stored score is the count of right answers, the score shown during the run.
        val score = correctAnswerCount
        val currentTimeMillis = System.currentTimeMillis()
        val result = SingleCountResult(0L, currentTimeMillis, Exercise.COLOR_CONFUSION, score)
        withContext(Dispatchers.IO) {
            saveExerciseResultUseCase(result, null)
        }
        // Runs after the save completes; does nothing once onCleared has nulled the callback.
        onFinished?.invoke(Exercise.COLOR_CONFUSION, id)
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        // Dropped so a cleared model no longer holds the caller's callback.
        onFinished = null
    }

    override fun onPause() {
        timer.cancel()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        timer.start(5000)
    }

    data class ShowColoredWordEvent(
        val nameRes: Int,
        val valueRes: Int
    )
}
