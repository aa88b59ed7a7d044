package config

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bestresult.GetMathematicsBestResultByConfigUseCase
import app.exercise3.BaseExerciseViewModel
import app.quiz.Expression
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.mode.MathematicsComplexity
import mathconfig.MathematicsConfig
import mathematics.ExpressionsProvider
import exercise.Exercise
import results.MathematicsResult
import app.timer.DescendingTimer
import usecases.GetMathematicsConfigUseCase
import usecases.SaveMathematicsResultUseCase

class MathematicsViewModel(
    configId: Long,
    private val setId: Long?,
    private val expressionsProvider: ExpressionsProvider,
    var callback: i10.f_2?,
    private val getMathematicsConfigUseCase: GetMathematicsConfigUseCase,
    private val saveMathematicsResultUseCase: SaveMathematicsResultUseCase,
    private val getMathematicsBestResultByConfigUseCase: GetMathematicsBestResultByConfigUseCase,
    startAction: (() -> Unit)?,
    stateAction: i10.f_2?,
    query: i10.c_2?,
    finishAction: (() -> Unit)?,
) : BaseExerciseViewModel(setId, startAction, stateAction, query, finishAction) {

    var restartId = 0
    var id = 0
    /**
     * Handler created without a looper uses the looper of the creating thread.
     */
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
    /**
     * Matches the 5000 ms passed to the timer at start.
     */
    val timeout = MutableLiveData(5000)
    val map = MutableLiveData<HashMap<String, Long>?>()
    val timerProgress = MutableLiveData<Int>(30)

    val progress = MutableLiveData<String>()
    val feedback = MutableLiveData<List<Expression>?>()
    val navigationEvent = MutableLiveData<Boolean?>()

    init {
        viewModelScope.launch {
            showLoading.value = 0
            loadingVisibility.value = 0

            val configResult = withContext(Dispatchers.IO) {
                getMathematicsConfigUseCase(Exercise.MATHEMATICS, configId)
            }

            // Unchecked cast; a config of another type throws ClassCastException inside the
            // coroutine.
            config = configResult as MathematicsConfig

            // Expressions are generated only after the config is loaded, since they depend on its
            // complexity.
            exercises = expressionsProvider.getExpressions(config.complexity)

            complexity = config.complexity

            // The best result is loaded after the timer starts, so the timer does not wait on that
            // query.
            timer.start(5000L)

            // Null when no stored best result exists or it is not a MathematicsResult.
            max.value = (
                withContext(Dispatchers.IO) {
                    getMathematicsBestResultByConfigUseCase(
                        Exercise.MATHEMATICS,
                        configId
                    )
                } as? MathematicsResult
            )?.score
        }
    }

    private fun onTimerStart() {
        timerProgress.value = 100
    }

    private fun onTimeOut() {
        timerProgress.value = 0
    }

    private fun onTimeTick(time: Long) {
        // Progress is 100 minus the tick value as an Int; for example, a tick of 30 gives 70.
        timerProgress.value = 100 - time.toInt()
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        // Dropped so the cleared view model keeps no reference to the callback.
        callback = null
    }

    override fun onPause() {
        // cancel returns the remaining millis, which onResume restarts from.
        maxMillis = timer.cancel()
    }

    override fun onResume() {
        // Incremented on each resume, so it counts how many times the timer was restarted.
        ++restartId
        timer.start(maxMillis)
    }

}
