/*
 * Runs a timed multiple-choice arithmetic drill. After loading its config and expression list, it
 * gives each expression a 5000 ms timer, and either an answer or a timeout moves on to the next
 * expression 500 ms later. The timer's start, tick and finish callbacks feed the LiveData that the
 * fragment watches, while onAnswer cancels the timer and scores the pick. Once id passes the last
 * expression, the score is saved and callback receives the config and set ids.
 */
package config

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import training.usecase.FetchResultUseCase
import app.exercise3.BaseExerciseViewModel
import app.quiz.Expression
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.mode.MathematicsComplexity
import app.data.mode.ComplexityConfig as MathematicsConfig
import app.settings.SettingsMode
import app.ui4.AnswerEvent
import mathematics.ExpressionsProvider
import exercise.Exercise
import time.ProgressModel
import training.result.MathematicsResult
import app.timer.DescendingTimer
import app.exercise4.GetLineOfSightConfigUseCase as GetMathematicsConfigUseCase
import app.exercise4.SaveExerciseResultUseCase as SaveMathematicsResultUseCase

class MathematicsViewModel(
    configId: Long,
    private val setId: Long?,
    private val expressionsProvider: ExpressionsProvider,
    var callback: ((Exercise, Long?, Long?) -> Unit)?,
    private val getMathematicsConfigUseCase: GetMathematicsConfigUseCase,
    private val saveMathematicsResultUseCase: SaveMathematicsResultUseCase,
    private val getMathematicsBestResultByConfigUseCase: FetchResultUseCase,
    startAction: (() -> Unit)?,
    stateAction: ((Exercise, Long?, SettingsMode) -> Unit)?,
    query: ((Exercise) -> Unit)?,
    finishAction: (() -> Unit)?,
) : BaseExerciseViewModel(setId, startAction, stateAction, query, finishAction) {

    var restartId = 0
    /**
     * Index into exercises of the expression being shown. Only next advances it.
     */
    var id = 0
    private val handler = Handler()

    lateinit var exercises: List<Expression>
    lateinit var config: MathematicsConfig
    var complexity: MathematicsComplexity = MathematicsComplexity.EASY

    override val exerciseType: Exercise = Exercise.MATHEMATICS

    private val timer = DescendingTimer(
        onStart = ::onTimerStart,
        onTick = ::onTimeTick,
        onFinish = ::onTimeOut
    )

    var currentAnswer: String? = null

    var answers: ArrayList<Expression>? = null

    var maxMillis = 0L

    val showLoading = MutableLiveData<Int>()
    val max = MutableLiveData<Int?>()
    val loadingVisibility = MutableLiveData<Int>()
    val timeout = MutableLiveData(5000)
    val map = MutableLiveData<HashMap<String, Long>?>()
    val timerProgress = MutableLiveData<Int>(30)

    val progress = MutableLiveData<String>()
    /** The answers offered for the expression shown. */
    val feedback = MutableLiveData<List<String>?>()
    val navigationEvent = MutableLiveData<AnswerEvent>()

    /** Right answers so far in this run. */
    private var score = 0
    private var trueAnswerPosition = 0

    init {
        viewModelScope.launch {
            showLoading.value = 0
            loadingVisibility.value = 0

            val configResult = withContext(Dispatchers.IO) {
                getMathematicsConfigUseCase.repository.getBySearchType(Exercise.MATHEMATICS, configId)
            }

            // The cast throws if the repository returns anything other than a MathematicsConfig.
            config = configResult as MathematicsConfig

            exercises = expressionsProvider.getExpressions(config.complexity)

            complexity = config.complexity

            // exercises must already be set at this point, because the timer's start callback
            // reads exercises[id].
            timer.start(5000L)

            // Null when no result of the drill is stored yet.
            max.value = (
                withContext(Dispatchers.IO) {
                    getMathematicsBestResultByConfigUseCase.fetchByExercise(
                        Exercise.MATHEMATICS
                    )
                } as? ProgressModel
            )?.count
        }
    }

    /** Each start of the timer shows the next expression, with its answers in random order. */
    private fun onTimerStart() {
        timerProgress.value = 100
        val expression = exercises[id]
        progress.value = expression.value
        val answers = (expression.falseAnswers + expression.trueAnswer).shuffled()
        // indexOf gives the first match. For example, false answers 3, 5 and 6 with true answer 4,
        // shuffled to [5, 4, 3, 6], give position 1.
        trueAnswerPosition = answers.indexOf(expression.trueAnswer)
        feedback.value = answers
    }

    /** The expression's time ran out unanswered: it scores nothing and the run goes on. */
    private fun onTimeOut() {
        timerProgress.value = 0
        next()
    }

    /** The answer at [position] was picked. */
    fun onAnswer(position: Int) {
        // The timer is cancelled first so that it cannot also finish and call next a second time
        // for the same expression.
        timer.cancel()
        navigationEvent.value = AnswerEvent(position, trueAnswerPosition)
        if (position == trueAnswerPosition) score++
        showLoading.value = score
        next()
    }

    /** After the run's last expression the score is saved; before, the next one comes shortly. */
    private fun next() {
        id++
        loadingVisibility.value = id
        // With 10 expressions, the tenth answer or timeout makes id 10 and ends the run.
        if (id >= exercises.size) {
            viewModelScope.launch {
                val result = MathematicsResult(endMillis = System.currentTimeMillis(), config = config, count = score)
                withContext(Dispatchers.IO) { saveMathematicsResultUseCase(result, config.id) }
                callback?.invoke(Exercise.MATHEMATICS, config.id, setId)
            }
        } else {
            // The next expression only appears when the timer restarts here, 500 ms later.
            handler.postDelayed({ timer.start(5000L) }, 500)
        }
    }

    private fun onTimeTick(time: Long) {
        // A tick value of 40 gives 60. onTimerStart sets the value to 100 and onTimeOut sets it to
        // 0.
        timerProgress.value = 100 - time.toInt()
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        // Clearing the var stops this view model from holding on to the callback after it is
        // cleared.
        callback = null
    }

    override fun onPause() {
        // cancel returns a Long, which onResume passes back to start so the timer resumes from it.
        maxMillis = timer.cancel()
    }

    override fun onResume() {
        ++restartId
        timer.start(maxMillis)
    }

}
