package evennumbers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.exercise3.BaseExerciseViewModel
import app.exercise3.CellStateEvent
import app.exercise3.ExerciseActionReference
import app.timer.AscendingTimer
import training.usecase.FetchResultUseCase
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import number.NumberModel
import time.ProgressModel
import training.result.SingleCountResult
import saveresult.SaveExerciseResultUseCase
import java.util.concurrent.TimeUnit

class EvenNumbersViewModel(
    private val setId: Long?,
    private var onComplete: ((Exercise, Long?) -> Unit)?,
    private val getBestExerciseResultUseCase: FetchResultUseCase,
    private val saveExerciseResultUseCase: SaveExerciseResultUseCase,
    analytics: () -> Unit,
    repository: (Any?, Any?, Any?) -> Unit,
    validateUseCase: (Any?) -> Unit,
    events: () -> Unit
) : BaseExerciseViewModel(
    setId, analytics, repository, validateUseCase, events
) {

    override val exerciseType = Exercise.EVEN_NUMBERS

    var pendingCount = 0
    var exerciseCount = 0

    val loadingState = MutableLiveData<Int>()
    val bestScore = MutableLiveData<Int?>()
    val resultState = MutableLiveData<CellStateEvent>()
    val sessionState = MutableLiveData<CellStateEvent>()
    val pendingState = MutableLiveData<Int>()
    /**
     * The initial 120000 ms is two minutes, the same length the timer starts with below.
     */
    val countdownMillis = MutableLiveData<Int>(120000)
    val summaryState = MutableLiveData<List<NumberModel>>()

    private var elapsedMillis: Long = 0

    /**
     * The first callback mirrors each tick into countdownMillis. The second saves the result when
     * the timer finishes.
     */
    private val timer = AscendingTimer(
        { millis: Long -> countdownMillis.value = millis.toInt() },
        { viewModelScope.launch { saveResult() } },
        ExerciseActionReference(this)
    )

    init {
        // The timer starts only after the best score has been fetched on the IO dispatcher, so the
        // fetch time does not count against the session.
        viewModelScope.launch {
            loadingState.value = 0
            val model = withContext(Dispatchers.IO) {
                getBestExerciseResultUseCase(Exercise.EVEN_NUMBERS)
            }
            bestScore.value = when (model) {
                is ProgressModel -> model.score
                else -> null
            }
            timer.start(TimeUnit.MINUTES.toMillis(2))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the callback after clearing means a save that finishes later cannot call back
        // into a destroyed screen.
        onComplete = null
    }

    override fun onPause() {
        // This stops the timer and keeps the elapsed time, so onResume can continue from that
        // point.
        elapsedMillis = timer.cancel()
    }

    override fun onResume() {
        // Resumes the two-minute session from the stored elapsed time instead of starting it over.
        timer.start(TimeUnit.MINUTES.toMillis(2), elapsedMillis)
    }

    private suspend fun saveResult() {
        val result = SingleCountResult(
            endTimeMillis = System.currentTimeMillis(),
            type = Exercise.EVEN_NUMBERS,
            value = exerciseCount
        )
        withContext(Dispatchers.IO) {
            saveExerciseResultUseCase(result)
        }
        // Called only after the save on the IO dispatcher has returned.
        onComplete?.invoke(Exercise.EVEN_NUMBERS, setId)
    }
}
