/*
 * Runs the even-numbers exercise. It loads the best saved score, deals a board of numbers and
 * starts a two-minute timer, then scores each touch that the fragment reports. Touch outcomes go
 * out through sessionState (colors) and resultState (locking or resetting a cell), the score
 * through loadingState, and elapsed time through pendingState. When the timer finishes, the score
 * is saved and onComplete is called with the exercise and set id.
 */
package evennumbers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.exercise3.BaseExerciseViewModel
import app.exercise3.CellStateEvent
import app.exercise3.ExerciseActionReference
import app.randomgen.RandomCodeGenerator
import app.settings.SettingsMode
import app.timer.AscendingTimer
import training.usecase.FetchResultUseCase
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import number.NumberModel
import time.ProgressModel
import training.result.SingleCountResult
import app.exercise4.SaveExerciseResultUseCase
import java.util.concurrent.TimeUnit

class EvenNumbersViewModel(
    private val setId: Long?,
    private var onComplete: ((Exercise, Long?) -> Unit)?,
    private val getBestExerciseResultUseCase: FetchResultUseCase,
    private val saveExerciseResultUseCase: SaveExerciseResultUseCase,
    analytics: (() -> Unit)?,
    repository: ((Exercise, Long?, SettingsMode) -> Unit)?,
    validateUseCase: ((Exercise) -> Unit)?,
    events: (() -> Unit)?
) : BaseExerciseViewModel(
    setId, analytics, repository, validateUseCase, events
) {

    override val exerciseType = Exercise.EVEN_NUMBERS

    /**
     * pendingCount counts the even numbers found on the current board; exerciseCount is the
     * running score for the whole session.
     */
    var pendingCount = 0
    var exerciseCount = 0

    val loadingState = MutableLiveData<Int>()
    val bestScore = MutableLiveData<Int?>()
    val resultState = MutableLiveData<CellStateEvent>()
    val sessionState = MutableLiveData<CellStateEvent>()
    val pendingState = MutableLiveData<Int>()
    /**
     * 120000 ms is the same two-minute length the timer is started with.
     */
    val countdownMillis = MutableLiveData<Int>(120000)
    val summaryState = MutableLiveData<List<NumberModel>>()

    private var elapsedMillis: Long = 0

    /**
     * Each tick's elapsed time goes to pendingState, the progress bar's position (countdownMillis
     * is its maximum); the result is saved when the timer finishes.
     */
    private val timer = AscendingTimer(
        onTick = { millis: Long -> pendingState.value = millis.toInt() },
        onFinish = { viewModelScope.launch { saveResult() } },
        onStart = ExerciseActionReference(this)
    )

    init {
        viewModelScope.launch {
            loadingState.value = 0
            val model = withContext(Dispatchers.IO) {
                getBestExerciseResultUseCase.fetchByExercise(Exercise.EVEN_NUMBERS)
            }
            // Only a ProgressModel carries a best count; any other result shows as no best score.
            bestScore.value = when (model) {
                is ProgressModel -> model.count
                else -> null
            }
            summaryState.value = RandomCodeGenerator.generateCodes()
            timer.start(TimeUnit.MINUTES.toMillis(2))
        }
    }

    /**
     * A touched even number is marked and locked and scores a point; once the board's even
     * numbers are all found a new board comes. A touched odd number is marked wrong for a moment
     * and takes a point away, never below zero.
     */
    fun onItemTouched(index: Int) {
        val isEven = summaryState.value!![index].isEvenNumber
        sessionState.value = CellStateEvent(index, isEven)
        if (isEven) {
            resultState.value = CellStateEvent(index, true)
            exerciseCount++
            pendingCount++
            if (pendingCount == summaryState.value!!.count { it.isEvenNumber }) {
                // For example, a board with 12 even numbers is replaced on the 12th correct touch,
                // and this counter starts again from 0.
                pendingCount = 0
                summaryState.value = RandomCodeGenerator.generateCodes()
            }
        } else {
            if (exerciseCount > 0) exerciseCount--
            viewModelScope.launch {
                // After 300 ms the wrong cell gets a false result event, which returns it to its
                // default colors.
                delay(RESET_DELAY_MILLIS)
                resultState.value = CellStateEvent(index, false)
            }
        }
        // The score is published after every touch, right or wrong; a wrong touch at 0 leaves it
        // at 0.
        loadingState.value = exerciseCount
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the callback means the ViewModel holds no reference to it once cleared.
        onComplete = null
    }

    override fun onPause() {
        // This stops the timer and keeps the elapsed time, so onResume can continue from that
        // point.
        elapsedMillis = timer.cancel()
    }

    override fun onResume() {
        // Restarts with the same two-minute length, offset by the time already elapsed before the
        // pause.
        timer.start(TimeUnit.MINUTES.toMillis(2), elapsedMillis)
    }

    private suspend fun saveResult() {
        val result = SingleCountResult(
            endMillis = System.currentTimeMillis(),
            exercise = Exercise.EVEN_NUMBERS,
            count = exerciseCount
        )
        // Saving runs on the IO dispatcher; onComplete runs only after the save returns, back on
        // the launching dispatcher.
        withContext(Dispatchers.IO) {
            saveExerciseResultUseCase(result, null)
        }
        onComplete?.invoke(Exercise.EVEN_NUMBERS, setId)
    }

    private companion object {
        const val RESET_DELAY_MILLIS = 300L
    }
}
