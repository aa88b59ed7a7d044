/*
 * Runs the focusing-of-attention drill. The config is loaded on IO and its field type published,
 * and an ascending timer counts the time looked, up to 300,000 ms. Pausing stores the elapsed time
 * and resuming starts from it. The result is saved with the full duration when time runs out, or
 * with the elapsed time on finish. trainingId is null when the arguments carry no set_id.
 */
package app.focusing

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.mode.FieldTypeConfig
import app.data.mode.FocusingFieldType
import app.exercise3.BaseExerciseViewModel
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.SaveExerciseResultUseCase
import app.settings.SettingsMode
import app.timer.AscendingTimer
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import training.result.FocusingOfAttentionResult

/**
 * The focusing-of-attention drill: the user keeps looking at the picture of the config's field
 * type for up to five minutes; with the cup, its two faces show after two and a half. The time
 * looked is saved when the user finishes or the five minutes are up.
 */
class ItemViewModel(
    arguments: Bundle,
    var onResultSaved: ((Exercise, Long, Long?) -> Unit)?,
    getFocusingConfigUseCase: GetLineOfSightConfigUseCase,
    val saveResultUseCase: SaveExerciseResultUseCase,
    onRestart: (() -> Unit)?,
    onShowSettings: ((Exercise, Long?, SettingsMode) -> Unit)?,
    onShowInstruction: ((Exercise) -> Unit)?,
    onExit: (() -> Unit)?,
) : BaseExerciseViewModel(arguments.getLong("set_id").takeIf { it != 0L }, onRestart, onShowSettings, onShowInstruction, onExit) {

    override val exerciseType: Exercise = Exercise.FOCUSING_OF_ATTENTION

    // This is set once the IO load ends, and reading it earlier throws, which is why the tick
    // checks isInitialized.
    lateinit var config: FieldTypeConfig
    val fieldType = MutableLiveData<FocusingFieldType>()
    /** Emits the cup once it has been looked at for 150 s. */
    val facesFieldType = MutableLiveData<FocusingFieldType>()
    // Keeps the cup's faces from being emitted again on later ticks.
    var isCupReached = false
    // The progress bar maximum, which is the whole duration as an Int.
    @JvmField val max = MutableLiveData(DURATION_MILLIS.toInt())
    @JvmField val progress = MutableLiveData<Int>()
    // The elapsed time returned by cancel at pause, used as the starting point on resume.
    private var savedTime = 0L

    // With a cup config, the first tick at or past 150,000 ms (say 150,020) emits the faces once.
    // onFinish saves the full 300,000 ms.
    val timer = AscendingTimer(onTick = { time ->
        progress.value = time.toInt()
        if (::config.isInitialized && config.fieldType == FocusingFieldType.CUP && !isCupReached && time >= 150_000L) {
            facesFieldType.value = config.fieldType
            isCupReached = true
        }
    }, onFinish = {
        Log.d("FocusingViewModel", "onEnd")
        saveResult(DURATION_MILLIS)
    })

    init {
        val configId = arguments.getLong("config_id")
        // Launched in viewModelScope, so the LiveData is set on the main thread after the IO read;
        // a config of another type throws ClassCastException.
        viewModelScope.launch {
            config = withContext(Dispatchers.IO) {
                getFocusingConfigUseCase(Exercise.FOCUSING_OF_ATTENTION, configId)
            } as FieldTypeConfig
            fieldType.value = config.fieldType
        }
    }

    override fun onPause() {
        // For example, when paused at 42,000 ms, savedTime is 42,000 and resume counts on from
        // there.
        savedTime = timer.cancel()
    }

    override fun onResume() {
        timer.start(DURATION_MILLIS, savedTime)
    }

    /** The user ended the drill from the continue dialog: the time looked so far is saved. */
    fun finish() {
        Log.d("FocusingViewModel", "finish")
        // The elapsed time that cancel returns is what gets saved.
        saveResult(timer.cancel())
    }

    private fun saveResult(timeInMillis: Long) {
        viewModelScope.launch {
            val result = FocusingOfAttentionResult(endMillis = System.currentTimeMillis(), timeInMillis = timeInMillis, config = config)
            // The callback runs only after the save on IO completes, and it receives the config id
            // and trainingId.
            withContext(Dispatchers.IO) { saveResultUseCase(result, config.id) }
            onResultSaved?.invoke(Exercise.FOCUSING_OF_ATTENTION, config.id, trainingId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer together with the model and drops the save callback.
        timer.cancel()
        onResultSaved = null
    }

    companion object {
        /**
         * Five minutes; the cup's faces show at half of this.
         */
        const val DURATION_MILLIS = 300_000L
    }
}
