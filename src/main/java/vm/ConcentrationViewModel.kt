/*
 * Runs the rounds of the concentration exercise and publishes their state as LiveData for the
 * fragment. A round starts in startCircleLoop: the manager starts, tickerTimer moves and
 * republishes circles, and when it finishes setupCountdownTimer hides every circle and then
 * enables touch. onCircleTouched scores the taps. One second after a round ends, ViewModelRunnable
 * either saves the result or adjusts difficulty and calls startCircleLoop again. level, counter
 * and tickCounter are shared with that runnable.
 */
package vm

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import exercise.Exercise
import time.ProgressModel
import app.settings.SettingsMode
import training.result.SingleCountResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.timer.DescendingTimer
import app.exercise3.BaseExerciseViewModel
import app.exercise4.SaveExerciseResultUseCase
import training.usecase.FetchResultUseCase
import to.CircleItem
import to.LevelManager
import to.LevelParamsProvider
import wm.CircleState

class ConcentrationViewModel(
    private val id: Long?,
    val levelParamsProvider: LevelParamsProvider,
    private var eventsCallback: ((exerciseType: Exercise, id: Long?) -> Unit)?,
    private val getBestExerciseResultUseCase: FetchResultUseCase,
    private val saveExerciseResultUseCase: SaveExerciseResultUseCase,
    onRestart: (() -> Unit)?,
    onResume: ((Exercise, Long?, SettingsMode) -> Unit)?,
    onFocus: ((Exercise) -> Unit)?,
    onAutostart: (() -> Unit)?
) : BaseExerciseViewModel(id, onRestart, onResume, onFocus, onAutostart) {

    override fun onCleared() {
        super.onCleared()
        eventsCallback = null
    }

    override val exerciseType: Exercise = Exercise.CONCENTRATION

    override fun onPause() {
        // Pausing stops both timers mid-round and blocks touch. The isPaused flag also stops a
        // delayed restart from ViewModelRunnable from beginning a new round.
        isPaused = true
        setupCountdownTimer.cancel()
        tickerTimer.cancel()
        _enabled.value = false
    }

    override fun onResume() {
        // Resuming does not continue the stopped round. It restarts the loop, which calls
        // manager.start again.
        isPaused = false
        startCircleLoop()
    }

    /**
     * manager must be assigned before startCircleLoop or any timer callback runs, since all of
     * them read it.
     */
    lateinit var manager: LevelManager

    /**
     * level is the number of rounds won. It is shown through timer and saved as the result's
     * count.
     */
    var level = 0

    /**
     * counter is the number of rounds played, won or lost. It is shown through setup and compared
     * with countdown to end the session.
     */
    var counter = 0

    /**
     * tickCounter is the running balance of wins minus losses since the last difficulty change.
     * ViewModelRunnable reads it and resets it.
     */
    var tickCounter = 0

    private var isPaused = false

    private val _setup = MutableLiveData<Int>()

    val setup: MutableLiveData<Int>
        get() = _setup

    /**
     * countdown sets how many rounds a session has. With 20, the result is saved after the 20th
     * round ends.
     */
    private val _countdown = MutableLiveData(20)

    val countdown: MutableLiveData<Int>
        get() = _countdown

    private val _progress = MutableLiveData<Int?>()

    val progress: MutableLiveData<Int?>
        get() = _progress

    private val _circles =
        MutableLiveData<List<CircleItem>>()

    val circles: MutableLiveData<List<CircleItem>>
        get() = _circles

    private val _timerEnabled = MutableLiveData<Int?>()

    val timer: MutableLiveData<Int?>
        get() = _timerEnabled

    private val _enabled = MutableLiveData<Boolean>()

    val enabled: MutableLiveData<Boolean>
        get() = _enabled

    /**
     * While the circles move, each tick advances the manager and republishes the same item list.
     * When the timer finishes, it hands over to the setup countdown.
     */
    private val tickerTimer = DescendingTimer(
        onTick = { _ ->
            manager.tick()
            _circles.value = manager.items
            onTimerTick()
        },
        onFinish = {
            setupCountdownTimer.start(2000L, 16L)
        }
    )

    /**
     * Its first callback hides every circle by marking it DESELECTED. Ticks keep the circles
     * moving and published. Finishing enables touch, so taps are accepted only after this phase
     * ends.
     */
    private val setupCountdownTimer = DescendingTimer(
        {
            manager.items.forEach { it.state = CircleState.DESELECTED }
        },
        { _ ->
            manager.tick()
            _circles.value = manager.items
        },
        {
            _enabled.value = true
        }
    )

    init {
        viewModelScope.launch {
            _setup.value = 0
            _enabled.value = false
            // The best stored result is fetched off the main thread. progress becomes its count
            // when it is a ProgressModel, and null otherwise.
            val bestResult = withContext(Dispatchers.IO) {
                getBestExerciseResultUseCase.fetchByExercise(Exercise.CONCENTRATION)
            }
            _progress.value = (bestResult as? ProgressModel)?.count
        }
    }

    val handler = Handler()

    fun startCircleLoop() {
        // A call while paused does nothing, so onResume is the only way the loop restarts after a
        // pause.
        if (isPaused) {
            return
        }
        manager.start()
        tickerTimer.start(4000L, 16L)
    }

    /** Each frame of the loop shows the score and the rounds played so far. */
    fun onTimerTick() {
        _timerEnabled.value = level
        _setup.value = counter
    }

    /**
     * Marks a tapped hidden circle. A circle that was no target, or the last target found, ends
     * the round: the missed targets show again, a won round scores a point and counts toward a
     * harder level, a lost one toward an easier one; after the countdown's rounds the result is
     * saved, else the next round starts a second later.
     */
    fun onCircleTouched(index: Int) {
        val item = manager.items[index]
        if (item.state != CircleState.DESELECTED) return
        item.state = CircleState.SELECTED
        // The goal is read from countdownParams each time, so changes from ViewModelRunnable apply
        // to the next round. For example, with circleCountSelected 3, the first and second target
        // taps just return, the third wins, and a non-target tap at any point loses.
        val won = manager.items.count { it.isTarget && it.state == CircleState.SELECTED } == manager.countdownParams.circleCountSelected
        if (item.isTarget && !won) {
            _circles.value = manager.items
            return
        }
        _enabled.value = false
        // Targets still hidden are switched to READY, which CirclesObserver draws in the level
        // colour, so a lost round shows where the targets were.
        manager.items.filter { it.isTarget && it.state == CircleState.DESELECTED }.forEach { it.state = CircleState.READY }
        _circles.value = manager.items
        counter++
        if (won) {
            level++
            tickCounter++
        } else {
            tickCounter--
        }
        onTimerTick()
        // Type 0 saves the result and type 1 adjusts the difficulty and starts the next round. The
        // delay lets the revealed circles stay visible for a second.
        handler.postDelayed(ViewModelRunnable(this, if (counter == _countdown.value) 0 else 1), 1000L)
    }

    suspend fun saveResult() {
        val date = System.currentTimeMillis()
        val result = SingleCountResult(
            endMillis = date,
            exercise = Exercise.CONCENTRATION,
            count = level
        )
        withContext(Dispatchers.IO) {
            saveExerciseResultUseCase(result, null)
        }
        // onCleared nulls the callback, so no navigation event is sent once the view model has
        // been cleared.
        eventsCallback?.invoke(Exercise.CONCENTRATION, id)
    }
}
