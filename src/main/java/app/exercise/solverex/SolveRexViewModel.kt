/*
 * Runs the number-recall drill. It shows a random digit row, takes the user's digits one at a
 * time, marks each one right or wrong, scores the round and adjusts the row length. DelayedAction
 * runnables posted on handler drive the rounds; they call back into hideItems and startAnswering
 * and read paused, sequenceLength and config. The first cycle starts only after init has loaded
 * the config. After 15 completed rounds the length and the result are saved and onExit is called.
 */
package app.exercise.solverex

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.mode.TimeConfig
import app.exercise3.BaseExerciseViewModel
import exercise.Exercise
import digits.Digit
import app.config.entity.SolveRexConfigEntity
import app.solverex.NumberItem
import app.solverex.NumberState
import app.settings.SettingsMode
import app.syvatec.SolveRexStore
import training.result.SingleCountResult
import training.result.SolveRexResult
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.SaveExerciseResultUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import training.usecase.FetchResultUseCase

class SolveRexViewModel(
    exerciseConfigId: Long,
    val configId: Long?,
    val saveService: SolveRexStore,
    var onExit: ((Exercise, Long?, Long?) -> Unit)?,
    val getBestExerciseResultUseCase: FetchResultUseCase,
    val saveExerciseResultUseCase: SaveExerciseResultUseCase,
    val getExerciseConfigByIdUseCase: GetLineOfSightConfigUseCase,
    onSkipCallback: (() -> Unit)?,
    onBackLambda: ((Exercise, Long?, SettingsMode) -> Unit)?,
    onDismissLambda: ((Exercise) -> Unit)?,
    onRestartLambda: (() -> Unit)?,
) : BaseExerciseViewModel(configId, onSkipCallback, onBackLambda, onDismissLambda, onRestartLambda) {

    override fun onCleared() {
        super.onCleared()
        saveService.clear()
        onExit = null
    }

    override val exerciseType = Exercise.REMEMBER_NUMBERS

    val itemsLive = MutableLiveData<Any>()
    val stateUpdates = MutableLiveData<Any>()
    val valueUpdates = MutableLiveData<Any>()
    val levelLive = MutableLiveData<Int>()
    val levelLimit = MutableLiveData(15)
    val resultLive = MutableLiveData<Int>()
    val scoreLive = MutableLiveData<Int>()
    val busyLive = MutableLiveData<Boolean>()

    var score = ZERO
    var level = ZERO

    var answerIndex = ZERO
    var difficultyStreak = ZERO
    var paused = false
    /**
     * This is set from the moment the digits are hidden for answering until hideItems runs, and
     * while it is set onResume posts nothing.
     */
    var inputLocked = false

    lateinit var userAnswer: Array<Int>
    lateinit var trueAnswer: Array<Int>
    lateinit var config: TimeConfig

    /**
     * Starts at the stored length and is written back when the drill ends.
     */
    var sequenceLength: Int = saveService.getShowingNumberCount()

    /**
     * Handler() binds to the looper of the thread that builds the view model. Posted steps run
     * there and set LiveData values directly, which LiveData allows only on the main thread.
     */
    val handler = Handler()

    /**
     * Expects SHOW_ITEMS to have built userAnswer and trueAnswer, and expects answerIndex to be
     * below sequenceLength. Each call fills one position.
     */
    fun onAnswer(item: Digit) {
        itemsLive.value = ItemUpdateValueEvent(answerIndex, item.value().toString())

        userAnswer[answerIndex] = item.value()
        answerIndex++

        if (answerIndex == sequenceLength) {
            answerIndex = ZERO
            level++
            levelLive.value = level

            // The keys stay off while the answers are marked; the round counts as in progress until
            // the items are hidden, so a resume meanwhile posts no second cycle.
            inputLocked = true
            busyLive.value = false

            var correct = 0
            repeat(sequenceLength) { i ->
                if (userAnswer[i] == trueAnswer[i]) {
                    correct++
                    stateUpdates.value = ItemUpdateStateEvent(i, NumberState.TRUE_ANSWER)
                } else {
                    stateUpdates.value = ItemUpdateStateEvent(i, NumberState.FALSE_ANSWER)
                }
            }
            // For example, 3 of 5 right gives 3 - 2 = 1, and 0 of 5 gives -5. A score that falls
            // below zero is published first and then clamped to 0.
            val scoreDelta = calculateScore(correct, sequenceLength)
            score += scoreDelta
            scoreLive.value = score

            if (score < ZERO) {
                score = ZERO
                scoreLive.value = ZERO
            }

            if (correct == sequenceLength) {
                // Perfect rounds raise the streak and any miss lowers it, so misses cancel out
                // earlier perfect rounds.
                difficultyStreak++
            } else {
                difficultyStreak--
            }

            // Progressive difficulty
            when (difficultyStreak) {
                -2 -> {
                    // Two net misses shorten the row, never below 4, and the streak resets even
                    // when the length is already 4.
                    if (sequenceLength > 4) sequenceLength--
                    difficultyStreak = ZERO
                }

                3 -> {
                    // Three net perfect rounds lengthen the row, never above 8, for example from 5
                    // to 6. The new length applies from the next round.
                    if (sequenceLength < 8) sequenceLength++
                    difficultyStreak = ZERO
                }
            }

            // The marks stay visible for 750 ms before the row is hidden.
            handler.postDelayed(DelayedAction(this, DelayedAction.HIDE_ITEMS), 750)
        }
    }

    fun hideItems() {
        // Clearing the lock while paused lets the next onResume restart the cycle from a hidden
        // row.
        if (paused) {
            inputLocked = false
            return
        }

        val items = sequenceLength.let { length ->
            List(length) {
                NumberItem("_", NumberState.DEFAULT)
            }
        }
        valueUpdates.value = items
        inputLocked = false
        busyLive.value = false

        // level counts completed rounds, so the drill ends after the fifteenth.
        if (level < 15) {
            handler.postDelayed(DelayedAction(this, DelayedAction.SHOW_ITEMS_DELAYED), 750)
        } else {
            paused = true

            saveService.setShowingNumberCount(sequenceLength)
            viewModelScope.launch {
                // The result is saved before the exit callback runs.
                val result = SolveRexResult(endMillis = System.currentTimeMillis(), count = score, config = config)
                withContext(Dispatchers.IO) { saveExerciseResultUseCase(result, config.id) }
                onExit?.let { it(Exercise.REMEMBER_NUMBERS, config.id, configId) }
            }
        }
    }

    override fun onPause() {
        paused = true
    }

    /**
     * During answering inputLocked is set, so a resume just lets the user carry on. Otherwise it
     * posts HIDE_THEN_SHOW_ITEMS, which restarts from a hidden row.
     */
    override fun onResume() {
        paused = false
        if (inputLocked.not()) {
            handler.postDelayed(DelayedAction(this, DelayedAction.HIDE_THEN_SHOW_ITEMS), 750)
        }
    }

    suspend fun loadExerciseConfig(id: Long) = withContext(Dispatchers.IO) {
        // The stored config must be a SolveRexConfigEntity, or the cast throws.
        getExerciseConfigByIdUseCase.repository.getBySearchType(Exercise.REMEMBER_NUMBERS, id) as SolveRexConfigEntity
    }

    suspend fun loadBestResult(id: Long) = withContext(Dispatchers.IO) {
        getBestExerciseResultUseCase.fetchByExercise(exerciseType) as SingleCountResult?
    }

    /** A new round opens at the first position. */
    fun startAnswering() {
        answerIndex = ZERO
    }

    /** Each right digit adds a point and each wrong one takes one away. */
    private fun calculateScore(correct: Int, length: Int) = correct - (length - correct)

    companion object {
        const val ZERO = 0
    }

    data class ItemUpdateStateEvent(
        val position: Int,
        val state: NumberState
    )

    data class ItemUpdateValueEvent(
        val position: Int,
        val value: String
    )

    init {
        viewModelScope.launch {
            // The stored config's delay is how long the digits stay on screen; then the cycle starts.
            val entity = loadExerciseConfig(exerciseConfigId)
            config = TimeConfig(entity.id, entity.delay)
            resultLive.value = loadBestResult(exerciseConfigId)?.count
            // onResume runs only after config is set, because SHOW_ITEMS reads
            // config.timeLimitMillis.
            onResume()
        }
    }
}
