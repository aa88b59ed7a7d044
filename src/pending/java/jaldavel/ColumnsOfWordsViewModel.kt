package jaldavel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callback.WordList
import app.compat.HtmlScriptUtils
import app.data.mode.ColumnsOfWordsConfig
import app.exercise3.BaseExerciseViewModel
import app.exercise3.ExerciseActionReference
import app.prefs2.ColumnsOfWordsPreferences
import app.prefs2.PreferencesStore
import app.timer.AscendingTimer
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.GetLineOfSightConfigUseCase
import usecase.SaveExerciseResultUseCase
import v00.y_2

class ColumnsOfWordsViewModel(
    configId: Long,
    private val setId: Long?,
    wordsProvider: WordList,
    private val saveService: PreferencesStore,
    private var resultCallback: i10.f_2?,
    private val saveColumnsOfWordsResultUseCase: SaveExerciseResultUseCase,
    private val getColumnsOfWordsConfigUseCase: GetLineOfSightConfigUseCase,
    onDefault: (() -> Unit)?,
    onClear: i10.f_2?,
    ensureSweepLineState: i10.c_2?,
    onDebug: (() -> Unit)?
) : BaseExerciseViewModel(setId, onDefault, onClear, ensureSweepLineState, onDebug) {

    override val exerciseType: Exercise = Exercise.COLUMNS_OF_WORDS

    private val words = y_2.d(wordsProvider.words)
    val textLiveData = MutableLiveData<Any?>()
    val gridSizeLiveData = MutableLiveData<Any?>()
    val highlightLiveData = MutableLiveData<Any?>()
    val timeLimitLiveData = MutableLiveData<Any?>()
    val speedLiveData = MutableLiveData<Any?>()
    val wordsLiveData = MutableLiveData<Any?>()
    val scoreLiveData = MutableLiveData<Any?>()
    val completedLiveData = MutableLiveData<Any?>()
    private lateinit var config: ColumnsOfWordsConfig
    private var startTime = 0L
    private var remainingTime = 0L
    private var pauseTime = 0L
    private var isPaused = false
    private var wordCount = 0
    private val timer = AscendingTimer(
        { elapsedTime: Long ->
            timeLimitLiveData.j((config.duration - elapsedTime).toInt())
        },
        {
            // False is posted when the time limit runs out; true is posted after the configuration
            // has loaded.
            completedLiveData.j(false)
        },
        ExerciseActionReference(this)
    )

    init {
        // Every later step depends on config, so start and pause must not run before this
        // coroutine has assigned it.
        viewModelScope.launch {
            // The cast throws if a different preferences store was injected.
            val saveProvider = saveService as ColumnsOfWordsPreferences
            // The speed defaults to 100 when no preferences file or value exists.
            val value = saveProvider.preferences?.getInt("speed", 100) ?: 100
            speedLiveData.j(value)
            config = withContext(Dispatchers.IO) {
                getColumnsOfWordsConfigUseCase(configId)
            } as ColumnsOfWordsConfig
            timeLimitLiveData.j(config.duration.toInt())
            gridSizeLiveData.j(FieldSize(config.rowCount, config.columnCount))
            completedLiveData.j(true)
            // updateDuration reads the speed posted above, so it must run after that value is set.
            updateDuration()
        }
    }

    private val handler = Handler()
    private val highlightRunnable = Runnable {
        wordsLiveData.j(wordCount)
    }

    data class FieldSize(val rowCount: Int, val columnCount: Int)

    private fun updateDuration() {
        /**
         * Returns without changes while no speed has been posted yet.
         */
        val time = speedLiveData.value as Int? ?: return
        val beatInterval = HtmlScriptUtils.beatIntervalMillis(time.toInt())
        /**
         * The interval multiplier scales one beat into the highlight duration.
         */
        remainingTime = beatInterval * config.intervalMultiplier
    }

    override fun onResume() {
        isPaused = false
        // Resumes from the elapsed time recorded at pause; it is 0 on the first start.
        timer.start2(config.duration, pauseTime)
    }

    override fun onPause() {
        isPaused = true
        // Keeps the elapsed time so that the next onResume continues from it.
        pauseTime = timer.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        // The callback is dropped so the cleared view model no longer references it.
        resultCallback = null
    }

}
