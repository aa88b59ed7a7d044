/*
 * Runs a timed search round in which the user finds every copy of a target figure in a grid of 35
 * cells. generateExercises picks the target, fills the grid with two or three copies plus
 * differing figures, and publishes both through LiveData. The AscendingTimer feeds timeLeftLive on
 * each tick and calls finish at the end, which saves a SingleCountResult on the IO dispatcher and
 * then invokes onFinished. onPause keeps the value returned by timer.cancel in startTime, and
 * onResume passes it back to timer.start after building a fresh grid.
 */
package app.prilerix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.exercise3.BaseExerciseViewModel
import app.exercise3.ExerciseActionReference
import app.settings.SettingsMode
import app.timer.AscendingTimer
import app.util.Event
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import time.ProgressModel
import training.result.SingleCountResult
import training.usecase.FetchResultUseCase
import app.exercise4.SaveExerciseResultUseCase

class ExerciseViewModel(
    val exerciseId: Long?,
    private var onFinished: ((Exercise, Long?) -> Unit)?,
    private val getBestExerciseResultUseCase: FetchResultUseCase,
    private val saveExerciseResultUseCase: SaveExerciseResultUseCase,
    onStart: (() -> Unit)?,
    onResult: ((Exercise, Long?, SettingsMode) -> Unit)?,
    onEvent: ((Exercise) -> Unit)?,
    onClose: (() -> Unit)?
) :
    BaseExerciseViewModel(exerciseId, onStart, onResult, onEvent, onClose) {
    override val exerciseType = Exercise.FIGURE_SEARCH
    /**
     * Starts at the same 120000 that is passed to timer.start, so observers see a full value
     * before the first tick.
     */
    val timeLeftLive = MutableLiveData(120000)
    val timerStartLive = MutableLiveData<Int?>()
    val sessionStartLive = MutableLiveData<Int?>()
    val bestResultLive = MutableLiveData<Int?>()
    val answerLive = MutableLiveData<Figure>()
    val answerListLive = MutableLiveData<List<Figure>>()
    val timer = AscendingTimer(
        onTick = { timeLeftLive.value = it.toInt() },
        onFinish = this::finish,
        onStart = ExerciseActionReference(this)
    )
    private var startTime = 0L
    var exerciseIndex = 0
    var trueAnswerCount = 0
    /** Correct taps so far; every second one adds a point to the score. */
    var elapsed = 0

    init {
        viewModelScope.launch {
            sessionStartLive.value = 0
            timerStartLive.value = 0
            // Null when the fetched result is null or is not a ProgressModel.
            bestResultLive.value =
                withContext(Dispatchers.IO) {
                    getBestExerciseResultUseCase.fetchByExercise(Exercise.FIGURE_SEARCH)
                }
                    .let { (it as? ProgressModel)?.count }
        }
        generateExercises()
        timer.start(120000, startTime)
    }

    val finishedLive = MutableLiveData<Event<Answer>>()

    override fun onCleared() {
        super.onCleared()
        onFinished = null
    }

    override fun onPause() {
        // Stores the elapsed time so onResume continues the timer from where it paused.
        startTime = timer.cancel()
    }

    override fun onResume() {
        generateExercises()
        timer.start(120000, startTime)
    }

    private fun finish() {
        viewModelScope.launch {
            // Set to 0 in the init coroutine; the !! throws if finish runs while it is still null.
            val startTime = sessionStartLive.value!!
            val progress = SingleCountResult(
                0L,
                System.currentTimeMillis(),
                Exercise.FIGURE_SEARCH,
                startTime
            )
            withContext(Dispatchers.IO) { saveExerciseResultUseCase(progress, null) }
            // Runs only after the save returns; it is null after onCleared, so the safe call then
            // skips it.
            onFinished?.invoke(Exercise.FIGURE_SEARCH, exerciseId)
        }
    }

    fun generateExercises() {
        exerciseIndex = 0
        // 2 until 4 excludes 4, so the grid holds two or three targets.
        trueAnswerCount = (2 until 4).random()
        val trueFigureShapes = FigureShape.values().random()
        val trueFigureColors = FigureColor.values().random()
        val trueFigure = Figure(trueFigureShapes, trueFigureColors)
        answerLive.value = trueFigure
        // The first trueAnswerCount cells hold the target figure, every other cell a different one
        val shapes = ArrayList<Figure>(35)
        for (i in 0 until 35) {
            if (i < trueAnswerCount) {
                shapes.add(trueFigure)
            } else {
                var nextFigure = trueFigure
                // Redraws both shape and colour until the pair differs from the target by ==, so
                // no extra copy of the target can slip in.
                while (nextFigure == trueFigure) {
                    val shape = FigureShape.values().random()
                    val color = FigureColor.values().random()
                    nextFigure = Figure(shape, color)
                }
                shapes.add(nextFigure)
            }
        }
        // For example, with trueAnswerCount 3, cells 0 to 2 hold the target before shuffling and
        // then land at random positions.
        answerListLive.value = shapes.shuffled()
    }

    data class Answer(
        val index: Int,
        val isTrueAnswer: Boolean
    )
}
