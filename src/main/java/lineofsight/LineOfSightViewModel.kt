/*
 * Runs the line-of-sight exercise. On creation it loads the field config on the IO dispatcher,
 * works out which cells change each round, publishes the board size and starting texts, then
 * starts a timer. Each round writes one word to every changing cell, sometimes with one cell
 * swapped for another word, and counts the round as a hit or a miss. After 40 rounds it scores the
 * counts once, saves the result on the IO dispatcher and calls onFinished. onPause and onResume
 * halt and restart whichever of the timer or the Handler drives the rounds.
 */
package lineofsight

import android.os.Handler
import android.view.animation.LinearInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import exercise.Exercise
import alphabet.AlphabetSource
import alphabet.LineOfSightAlphabet
import app.data.mode.ComplexFieldConfig
import training.result.LineOfSightResult
import app.timer.AscendingTimer
import app.exercise3.BaseExerciseViewModel
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.SaveExerciseResultUseCase
import app.settings.SettingsMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class LineOfSightViewModel(
    private val configId: Long,
    private val setId: Long?,
    provider: AlphabetSource,
    private var onFinished: ((exercise: Exercise, configId: Long, setId: Long?) -> Unit)?,
    private val getLineOfSightConfigUseCase: GetLineOfSightConfigUseCase,
    private val saveLineOfSightResultUseCase: SaveExerciseResultUseCase,
    sessionSource: (() -> Unit)?,
    startNext: ((Exercise, Long?, SettingsMode) -> Unit)?,
    connectionQuery: ((Exercise) -> Unit)?,
    resultMetaSource: (() -> Unit)?,
) : BaseExerciseViewModel(
    setId, sessionSource, startNext, connectionQuery, resultMetaSource
) {

    override val exerciseType = Exercise.LINE_OF_SIGHT
    /**
     * The cast requires the injected AlphabetSource to be a LineOfSightAlphabet; first() and
     * last() below need a non-empty alphabet.
     */
    private val words = (provider as LineOfSightAlphabet).getAlphabet()
    private var hitCounter = 0
    private var missedCounter = 0
    private var word = words.first()
    private var otherWord = words.last()
    private var roundCounter = 0
    private lateinit var config: ComplexFieldConfig
    private var gridSquareSize = 0
    private var itemsCount = 0
    /**
     * Drawn once per view model, from 15 to 84; it sets how often a round becomes a hit in
     * showNextRound.
     */
    private val randomizedErrorRate = Random.nextInt(15, 85)
    private val handler = Handler()
    /**
     * Kept as one instance so removeCallbacks in onPause can cancel the pending round.
     */
    private val nextRoundRunnable = Runnable { showNextRound() }

    private val interpolator = LinearInterpolator()
    private var isStarted = false
    /**
     * One callback marks the exercise as started, which switches onPause and onResume from the
     * timer to the Handler. The other callback plays a round.
     */
    private val timer =
        AscendingTimer(null, { isStarted = true }, { showNextRound() })

    private var isPaused = false
    private var isFinished = false
    private lateinit var updateItemIndexes: List<Int>
    private lateinit var itemArray: Array<String>
    val boardLiveData = MutableLiveData<Board>()
    val itemsColorLiveData = MutableLiveData<ItemsColorFraction>()
    val itemsTextLiveData = MutableLiveData<List<String>>()
    val roundCounterLiveData = MutableLiveData<Int>()
    val remainingLiveData = MutableLiveData(40)
    val buttonEnabledLiveData = MutableLiveData<Boolean>()
    /** Presses of the action button. */
    var stepCount = 0

    init {
        viewModelScope.launch {
            roundCounterLiveData.value = 0

            // get game parameters
            config = withContext(Dispatchers.IO) {
                getLineOfSightConfigUseCase(Exercise.LINE_OF_SIGHT, configId)
            } as ComplexFieldConfig
            gridSquareSize = config.rows * config.columns
            // For 5×5, 25 / 2 gives 12, the centre cell, which starts as a bullet.
            itemsCount = gridSquareSize / 2
            // Indexes are row-major (row × columns + column). For a 5×5 grid, type 0 gives the
            // edge midpoints 2, 10, 14 and 22; type 1 adds the corners: 0, 2, 4, 10, 14, 20, 22,
            // 24.
            updateItemIndexes = when (config.fieldType.ordinal) {
                0 -> listOf(
                    config.columns / 2, // top (center)
                    config.rows / 2 * config.columns, // left (center)
                    config.rows / 2 * config.columns + config.columns - 1, // right (center)
                    gridSquareSize - config.columns / 2 - 1 // bottom (center)
                )
                1 -> listOf(
                    0, // top left
                    config.columns / 2, // top (center)
                    config.columns - 1, // top right
                    config.rows / 2 * config.columns, // left (center)
                    config.rows / 2 * config.columns + config.columns - 1, // right (center)
                    gridSquareSize - config.columns, // bottom left
                    gridSquareSize - config.columns / 2 - 1, // bottom (center)
                    gridSquareSize - 1 // bottom right
                )
                else -> throw NoWhenBranchMatchedException()
            }

            // set initial board and texts on the grid
            boardLiveData.value = Board(config.rows, config.columns)
            itemArray = Array(gridSquareSize) { index ->
                when {
                    // Every other cell gets a random word that stays for the whole exercise, since
                    // rounds only rewrite the cells in updateItemIndexes.
                    index in updateItemIndexes || index == itemsCount -> "\u2022"
                    else -> words.random(Random)
                }
            }
            // Published after boardLiveData, so the cell views already exist when
            // ItemsTextObserver indexes into them.
            itemsTextLiveData.value = itemArray.asList()
            timer.start(2000L)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The finishing step invokes onFinished with ?., so after this it calls nothing.
        onFinished = null
    }

    override fun onPause() {
        // Before the first round only the timer is pending, so it is cancelled. Afterwards the
        // queued Handler post is removed, and isPaused blocks any other call to showNextRound.
        if (isStarted.not()) timer.cancel()
        else {
            isPaused = true
            handler.removeCallbacks(nextRoundRunnable)
        }
    }

    override fun onResume() {
        // Restarts the 2000 ms lead-in if rounds have not begun. Otherwise it clears the pause and
        // plays a round at once, and that round posts the next one.
        if (isStarted.not()) timer.start(2000L)
        else {
            isPaused = false
            showNextRound()
        }
    }

    private fun showNextRound() {
        // Also ignores a timer or Handler callback that arrives while paused.
        if (isPaused) return
        when {
            roundCounter < 40 -> {
                val previousWord = word
                word = words.random(Random)
                // Redraws until the word differs from the previous round's; this needs at least
                // two distinct words or the loop never ends.
                while (word == previousWord) word = words.random(Random)
                when {
                    // With randomizedErrorRate 40, draws of 41 to 99 count as a hit (59 of the 100
                    // values); the rest count as misses.
                    randomizedErrorRate < Random.nextInt(100) -> {
                        hitCounter++
                        otherWord = words.random(Random)
                        while (word == otherWord) otherWord = words.random(Random)
                        // A hit round puts word in every changing cell, then otherWord in one
                        // random one of them; a miss round shows word in all of them.
                        updateItemTexts(Array(updateItemIndexes.count(), { word }).apply {
                            this[Random.nextInt(updateItemIndexes.count())] = otherWord
                        })
                    }
                    else -> {
                        missedCounter++
                        updateItemTexts(Array(updateItemIndexes.count(), { word }))
                    }
                }
                roundCounter++
                roundCounterLiveData.value = roundCounter
                // Each round schedules the next one 1000 ms later, so the 40 rounds take about 40
                // s after the lead-in.
                handler.postDelayed(nextRoundRunnable, 1000L)
            }
            // isFinished makes scoring and saving run once, even if showNextRound is called again
            // after round 40, for example by onResume.
            isFinished.not() -> {
                isFinished = true
                viewModelScope.launch {
                    val totalOutcome = when {
                        // Runs whenever at least one round was counted as a hit or a miss.
                        hitCounter != 0 || missedCounter != 0 -> {
                            // t grows with grid size: 5 rows and 5 columns give (10 − 10) / 4 + 1
                            // = 1, and 7 and 7 give 2. m weights field type 1 by 1.5.
                            val t = (config.rows + config.columns - 10) / 4f + 1f
                            val m = when (config.fieldType.ordinal) {
                                0 -> 1f
                                1 -> 1.5f
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val k = 50 * t *
                                when {
                                    // The ratio is the smaller count over the larger, so equal
                                    // counts give 1 and a zero count gives 0. Example: a 5×5 type
                                    // 0 grid with 30 hits and 10 misses gives k = 50 × 1 × 10/30 ≈
                                    // 16.67, and 16.67 × 0.6 × 1 truncates to 10.
                                    hitCounter != 0 && missedCounter != 0 -> {
                                        when {
                                            hitCounter < missedCounter ->
                                                hitCounter / missedCounter.toFloat()
                                            hitCounter > missedCounter ->
                                                missedCounter / hitCounter.toFloat()
                                            else -> 1f
                                        }
                                    }
                                    else -> 0f
                                }
                            (k * 0.6 * m).toInt()
                        }
                        else -> 50
                    }
                    // Records the end time, the score, both counts and the config used.
                    val result = LineOfSightResult(
                        endMillis = System.currentTimeMillis(),
                        count = totalOutcome,
                        correct = hitCounter,
                        wrong = missedCounter,
                        config = config
                    )
                    withContext(Dispatchers.IO) {
                        saveLineOfSightResultUseCase(result, configId)
                    }
                    onFinished?.invoke(Exercise.LINE_OF_SIGHT, configId, setId)
                }
            }
        }
    }

    /**
     * text[i] goes to cell updateItemIndexes[i], so the array must be at least as long as that
     * list; the whole grid is then republished.
     */
    private fun updateItemTexts(text: Array<String>) {
        for ((index, item) in updateItemIndexes.withIndex()) itemArray[item] = text[index]
        itemsTextLiveData.value = itemArray.asList()
    }

    /**
     * Carries only the grid size that BoardObserver builds from.
     */
    data class Board(val rowCount: Int, val columnCount: Int)

    /**
     * Pairs a 0–1 blend fraction with the indexes of the cells to tint.
     */
    data class ItemsColorFraction(
        val interpolatedFraction: Float,
        val itemsIndexes: List<Int>
    )
}
