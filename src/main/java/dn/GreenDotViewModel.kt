/*
 * Runs the green dot timer and saves its result. In init, the GREEN_DOT config is loaded on the IO
 * dispatcher. onResume starts the timer and onPause cancels it, keeping the value cancel returns
 * in savedTime for the next start. Because onResume may come before the config has loaded, it then
 * only records resumed, and init starts the timer once loading ends. When the timer finishes, the
 * view model reports paused, saves a result and then calls onResult.
 */
package dn

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import exercise.Exercise
import app.data.mode.GreenDotConfig
import app.settings.SettingsMode
import training.result.GreenDotResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.timer.AscendingTimer
import app.exercise3.BaseExerciseViewModel
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.SaveExerciseResultUseCase

class GreenDotViewModel(
    configId: Long,
    private val sessionId: Long?,
    onResult: ((exercise: Exercise, configId: Long, sessionId: Long?) -> Unit)?,
    getGreenDotConfigUseCase: GetLineOfSightConfigUseCase,
    saveGreenDotResultUseCase: SaveExerciseResultUseCase,
    onStartRepeat: (() -> Unit)?,
    onStartEdit: ((Exercise, Long?, SettingsMode) -> Unit)?,
    onContinue: ((Exercise) -> Unit)?,
    onFinish: (() -> Unit)?
) : BaseExerciseViewModel(sessionId, onStartRepeat, onStartEdit, onContinue, onFinish) {

    private var savedTime: Long = 0L
    private var resumed = false
    lateinit var config: GreenDotConfig
    var onResult: ((Exercise, Long, Long?) -> Unit)? = onResult
    val configUseCase = getGreenDotConfigUseCase
    val saveResultUseCase = saveGreenDotResultUseCase
    override val exerciseType: Exercise = Exercise.GREEN_DOT

    @JvmField val timerLiveData = MutableLiveData<Int>()
    @JvmField val progressLiveData = MutableLiveData<Int>()
    val pausedLiveData = MutableLiveData<Boolean>()
    /**
     * The duration (the dot's maximum) and the elapsed time use postValue because ticks may arrive
     * off the main thread; onFinish sets the value directly and so must be called on the main
     * thread. The dot's whole duration has passed when the timer finishes.
     */
    val timer = AscendingTimer(onTick = { t ->
        progressLiveData.postValue(config.durationMillis.toInt())
        timerLiveData.postValue(t.toInt())
    }, onFinish = {
        pausedLiveData.value = true
        val elapsedMillis = config.durationMillis
        viewModelScope.launch {
            val timeMillis = System.currentTimeMillis()
            val result = GreenDotResult(
                endMillis = timeMillis,
                timeInMillis = elapsedMillis,
                config = config
            )

            // withContext suspends until the save ends, so onResult runs only after the result is
            // stored.
            withContext(Dispatchers.IO) {
                saveResultUseCase(result, config.id)
            }
            onResult?.invoke(Exercise.GREEN_DOT, config.id, sessionId)
        }
    })

    init {
        viewModelScope.launch {
            config = withContext(Dispatchers.IO) {
                configUseCase.repository.getBySearchType(Exercise.GREEN_DOT, configId)
            } as GreenDotConfig
            if (resumed) {
                timer.start(config.durationMillis, savedTime)
            }
        }
    }

    val resultLiveData = MutableLiveData<CharSequence?>()

    override fun onCleared() {
        super.onCleared()
        // Releases the callback, so onResult?.invoke does nothing after clearing.
        onResult = null
    }

    override fun onPause() {
        Log.d("GreenDotViewModel", "pause")
        resumed = false
        // savedTime starts at 0, so the first start gets 0 and later starts get the value cancel
        // returned here.
        savedTime = timer.cancel()
    }

    override fun onResume() {
        Log.d("GreenDotViewModel", "resume")
        resumed = true
        if (!::config.isInitialized) return
        timer.start(config.durationMillis, savedTime)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
