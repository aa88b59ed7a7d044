/*
 * Runs the word-pairs exercise: it loads two lists of pairs, deals 18 of them per round, scores
 * taps and runs a timer started with a 120000 limit. A tap goes through onItemTouched, which posts
 * an immediate answer event and, 200 ms later, a settling event, dealing a new round once every
 * different pair on the grid is found. Pausing stores the value cancel returns and resuming passes
 * it back to the timer; when the timer finishes, the count is saved and onFinished is called.
 */
package galravio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.exercise3.BaseExerciseViewModel
import app.exercise3.CellStateEvent
import app.galravio.GalraVioProvider
import app.pair.WordPair
import app.settings.SettingsMode
import app.timer.AscendingTimer
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import time.ProgressModel
import exercise.Exercise
import training.result.SingleCountResult
import app.exercise4.SaveExerciseResultUseCase
import training.usecase.FetchResultUseCase

class GalraVioViewModel(
    private val setId: Long?,
    provider: GalraVioProvider,
    private var onFinished: ((Exercise, Long?) -> Unit)?,
    private val getBestExerciseResultUseCase: FetchResultUseCase,
    private val saveExerciseResultUseCase: SaveExerciseResultUseCase,
    finish: (() -> Unit)?,
    addingResource: ((Exercise, Long?, SettingsMode) -> Unit)?,
    refresh: ((Exercise) -> Unit)?,
    startExercise: (() -> Unit)?
) : BaseExerciseViewModel(setId, finish, addingResource, refresh, startExercise) {

    override val exerciseType: Exercise = Exercise.PAIRS_OF_WORDS
    private val timer: AscendingTimer
    private var millis = 0L
    override fun onPause() {
        // The value cancel returns is kept in millis and passed back with the limit in onResume.
        millis = timer.cancel()
    }

    override fun onResume() {
        timer.start(TIME_LIMIT, millis)
    }


    /**
     * step counts right pairs found in the current round and is reset on each deal; count is the
     * score across all rounds.
     */
    private var step = 0
    private var count = 0
    /**
     * Indices of right pairs already found this round, so tapping one again is ignored.
     */
    private val foundIndices = mutableSetOf<Int>()

    val status = MutableLiveData<Int>()
    val resultCount = MutableLiveData<Int>()
    val wrongAnswers = MutableLiveData<CellStateEvent>()
    val correctAnswers = MutableLiveData<CellStateEvent>()
    val elapsedTime = MutableLiveData<Int>()
    val timeLeft = MutableLiveData<Int>(TIME_LIMIT.toInt())

    private val leftWords: List<WordPair>
    private val rightWords: List<WordPair>

    val items = MutableLiveData<List<WordPair>>()

    init {
        provider.run {
            leftWords = loadPairs()
            rightWords = parseUniqueItems()
        }

        viewModelScope.launch {
            val bestResult = withContext(IO) {
                getBestExerciseResultUseCase.fetchByExercise(EXERCISE)
            }
            // A stored best result of any other type, or none, leaves resultCount null.
            val totalBestResult = (bestResult) as? ProgressModel
            resultCount.value = totalBestResult?.count
        }

        timer = AscendingTimer(
            onTick = { elapsedTime.value = it.toInt() },
            onFinish = {
                viewModelScope.launch { this@GalraVioViewModel.finish() }
            },
            onStart = { step < 6 }
        )
        timer.start(TIME_LIMIT)
        prepareItems()
    }

    /**
     * A tap on the pair at [index]: a pair of two different words is a right answer, which scores
     * a point; a pair of the same word twice is wrong and takes a point away, never below zero.
     * The mark shows at once and settles a moment later; once every different pair of the round
     * is found, the next round is dealt.
     */
    fun onItemTouched(index: Int) {
        if (index in foundIndices) return
        val isRight = items.value!![index].isDifferent
        correctAnswers.value = CellStateEvent(index, isRight)
        if (isRight) {
            foundIndices.add(index)
            step++
            count++
        } else if (count > 0) {
            count--
        }
        status.value = count
        // Worked out now and acted on after the delay; e.g. with 5 different pairs on the grid,
        // the fifth right tap makes step 5 and the next round is dealt 200 ms later.
        val roundDone = step == items.value!!.count { it.isDifferent }
        viewModelScope.launch {
            delay(RESET_DELAY_MILLIS)
            wrongAnswers.value = CellStateEvent(index, isRight)
            if (roundDone) prepareItems()
        }
    }

    private suspend fun finish() {
        val result = SingleCountResult(
            endMillis = System.currentTimeMillis(),
            exercise = EXERCISE,
            count = count
        )
        // Saving runs on the IO dispatcher; onFinished is skipped if onCleared has already set it
        // to null.
        withContext(IO) {
            saveExerciseResultUseCase(result, null)
        }
        onFinished?.invoke(EXERCISE, setId)
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        onFinished = null
    }

    fun prepareItems() {
        step = 0
        foundIndices.clear()
        val listOfLeftWords: List<WordPair> = leftWords.shuffled()
        val listOfRightWords: List<WordPair> = rightWords.shuffled()

        // 13 words from the left list, the last 5 from the right one
        val listOfAllWords = ArrayList<WordPair>(18).apply {
            // leftWords needs at least 13 entries and rightWords at least 18, or indexing throws
            // IndexOutOfBoundsException; the last shuffle mixes the right-list words among the
            // others.
            for (i in 0 until 13) add(listOfLeftWords[i])
            for (i in 13 until 18) add(listOfRightWords[i])
        }
        items.value = listOfAllWords.shuffled()
    }

    companion object {
        val EXERCISE = Exercise.PAIRS_OF_WORDS
        private const val TIME_LIMIT = 120000L
        private const val RESET_DELAY_MILLIS = 200L
    }
}
