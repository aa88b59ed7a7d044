package dn

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import exercise.Exercise
import app.data.mode.GreenDotConfig
import training.result.GreenDotResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.timer.AscendingTimer
import app.exercise3.BaseExerciseViewModel
import pl.GetLineOfSightConfigUseCase
import pl.SaveExerciseResultUseCase

class GreenDotViewModel(
    configId: Long,
    private val sessionId: Long?,
    onResult: ((exercise: Exercise, configId: Long, sessionId: Long?) -> Unit)?,
    getGreenDotConfigUseCase: GetLineOfSightConfigUseCase,
    saveGreenDotResultUseCase: SaveExerciseResultUseCase,
    onStartRepeat: () -> Unit,
    onStartEdit: (id: Long, sessionId: Long, setId: Long?) -> Unit,
    onContinue: (Long) -> Unit,
    onFinish: () -> Unit
) : BaseExerciseViewModel(sessionId, onStartRepeat, onStartEdit, onContinue, onFinish) {

    private var savedTime: Long = 0L
    lateinit var config: GreenDotConfig
    var onResult: ((Exercise, Long, Long?) -> Unit)? = onResult
    val configUseCase = getGreenDotConfigUseCase
    val saveResultUseCase = saveGreenDotResultUseCase
    override val exerciseType: Exercise = Exercise.GREEN_DOT

    val timerLiveData = MutableLiveData<CharSequence>()
    val progressLiveData = MutableLiveData<Float>()
    val pausedLiveData = MutableLiveData<Boolean>()
    /**
     * Progress and label use postValue because ticks may arrive off the main thread; onFinish sets
     * the value directly and so must be called on the main thread.
     */
    val timer = AscendingTimer(onTick = { t ->
        progressLiveData.postValue(t.progress)
        timerLiveData.postValue(t.label)
    }, onFinish = { success ->
        pausedLiveData.value = success
    }, onComplete = { elapsedMillis ->
        viewModelScope.launch {
            val timeMillis = System.currentTimeMillis()
            val result = GreenDotResult(
                timeEnd = timeMillis,
                elapsedMillis = elapsedMillis,
                config = config
            )

            withContext(Dispatchers.IO) {
                saveResultUseCase.save(config, result)
            }
            onResult?.invoke(Exercise.GREEN_DOT, config.id, sessionId)
        }
    })

    /**
     * config is loaded asynchronously; reading it in onResume or onComplete before this finishes
     * throws an uninitialized property error.
     */
    init {
        viewModelScope.launch {
            config = withContext(Dispatchers.IO) {
                configUseCase.repository.getConfig(Exercise.GREEN_DOT, configId)
            } as GreenDotConfig
        }
    }

    val resultLiveData = MutableLiveData<CharSequence?>()

    override fun onCleared() {
        super.onCleared()
        // Dropped so a pending completion cannot call back after the view model is cleared.
        onResult = null
    }

    override fun onPause() {
        Log.d("GreenDotViewModel", "pause")
        // Keeps the elapsed time returned by cancel so the next start resumes from it.
        savedTime = timer.cancel()
    }

    override fun onResume() {
        Log.d("GreenDotViewModel", "resume")
        timer.start(config.durationMillis, savedTime)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
