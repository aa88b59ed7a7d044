package app.exercise.solverex

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.compose.MultiStateSuspendLambda
import app.data.mode.TimeConfig
import app.exercise3.BaseExerciseViewModel
import exercise.Exercise
import app.input.Digit
import app.solverex.NumberItem
import app.solverex.NumberState
import app.save.SaveService
import app.trainer.TrainerTaskLambda
import app.usecase.GetLineOfSightConfigUseCase
import app.usecase.SaveExerciseResultUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import training.usecase.FetchResultUseCase

class SolveRexViewModel(
    exerciseConfigId: Long,
    val configId: Long?,
    val saveService: SaveService,
    var onExit: i10.f_2?,
    val getBestExerciseResultUseCase: FetchResultUseCase,
    val saveExerciseResultUseCase: SaveExerciseResultUseCase,
    val getExerciseConfigByIdUseCase: GetLineOfSightConfigUseCase,
    onSkipCallback: () -> Unit,
    onBackLambda: i10.f_2,
    onDismissLambda: i10.c_2,
    onRestartLambda: () -> Unit,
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
    val levelLive = MutableLiveData<Any>()
    val levelLimit = MutableLiveData(15)
    val resultLive = MutableLiveData<Any>()
    val scoreLive = MutableLiveData<Any>()
    val busyLive = MutableLiveData<Any>()

    var score = ZERO
    var level = ZERO

    var answerIndex = ZERO
    var difficultyStreak = ZERO
    var paused = false
    var inputLocked = false

    lateinit var userAnswer: Array<Int>
    lateinit var trueAnswer: Array<Int>
    lateinit var config: TimeConfig

    var sequenceLength: Int = saveService.initialLength()

    val handler = Handler()

    fun onAnswer(item: Digit) {
        itemsLive.j(ItemUpdateValueEvent(answerIndex, item.value().toString()))

        // Assumes answerIndex is less than sequenceLength, since it is reset to ZERO as soon as it
        // reaches that value.
        userAnswer[answerIndex] = item.value()
        answerIndex++

        if (answerIndex == sequenceLength) {
            answerIndex = ZERO
            level++
            levelLive.j(level)

            inputLocked = false
            busyLive.j(false)

            // Each position is marked right or wrong independently, for example 3 of 5 correct
            // gives 3 TRUE_ANSWER and 2 FALSE_ANSWER events.
            var correct = 0
            repeat(sequenceLength) { i ->
                if (userAnswer[i] == trueAnswer[i]) {
                    correct++
                    stateUpdates.j(ItemUpdateStateEvent(i, NumberState.TRUE_ANSWER))
                } else {
                    stateUpdates.j(ItemUpdateStateEvent(i, NumberState.FALSE_ANSWER))
                }
            }
            val scoreDelta = calculateScore(correct, sequenceLength)
            score += scoreDelta
            scoreLive.j(score)

            // A negative scoreDelta is allowed, but the total never drops below zero; the
            // unclamped value is emitted first and then corrected.
            if (score < ZERO) {
                score = ZERO
                scoreLive.j(ZERO)
            }

            if (correct == sequenceLength) {
                difficultyStreak++
            } else {
                difficultyStreak--
            }

            // Progressive difficulty
            when (difficultyStreak) {
                -2 -> {
                    if (sequenceLength > 4) sequenceLength--
                    difficultyStreak = ZERO
                }

                3 -> {
                    if (sequenceLength < 8) sequenceLength++
                    difficultyStreak = ZERO
                }
            }

            // A 750 ms pause keeps the marked answers visible before the items are cleared.
            handler.postDelayed(DelayedAction(this, DelayedAction.HIDE_ITEMS), 750)
        }
    }

    fun hideItems() {
        if (paused) return

        val items = sequenceLength.let { length ->
            List(length) {
                NumberItem("_", NumberState.DEFAULT)
            }
        }
        valueUpdates.j(items)
        inputLocked = false
        busyLive.j(false)

        // The run ends after 15 levels, matching levelLimit; after that, paused is set so no
        // further delayed steps take effect.
        if (level < 15) {
            handler.postDelayed(DelayedAction(this, DelayedAction.SHOW_ITEMS_DELAYED), 750)
        } else {
            paused = true

            saveService.saveResult(sequenceLength)
            viewModelScope.launch(block = TrainerTaskLambda(this, null, 4))
        }
    }

    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
        if (inputLocked.not()) {
            // Restarts the cycle only when no answering round was in progress.
            handler.postDelayed(DelayedAction(this, DelayedAction.HIDE_THEN_SHOW_ITEMS), 750)
        }
    }

    suspend fun loadExerciseConfig(id: Long) = withContext(Dispatchers.IO) {
        getExerciseConfigByIdUseCase(Exercise.REMEMBER_NUMBERS, id)
    }

    suspend fun loadBestResult(id: Long) = withContext(Dispatchers.IO) {
        getBestExerciseResultUseCase(exerciseType, id)
    }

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
        viewModelScope.launch(block = MultiStateSuspendLambda(this, exerciseConfigId, null, 5))
    }
}
