package jaldavel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callback.WordList
import app.data.mode.GridConfig
import app.exercise3.BaseExerciseViewModel
import app.exercise3.ExerciseActionReference
import app.prefs2.ColumnsOfWordsPreferences
import app.prefs2.PreferencesStore
import app.timer.AscendingTimer
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.SaveExerciseResultUseCase
import app.settings.SettingsMode
import training.result.ColumnsOfWordsResult
import util.calculateDuration

class ColumnsOfWordsViewModel(
    configId: Long,
    private val setId: Long?,
    wordsProvider: WordList,
    private val saveService: PreferencesStore,
    private var resultCallback: ((Exercise, Long?, Long?) -> Unit)?,
    private val saveColumnsOfWordsResultUseCase: SaveExerciseResultUseCase,
    private val getColumnsOfWordsConfigUseCase: GetLineOfSightConfigUseCase,
    onDefault: (() -> Unit)?,
    onClear: ((Exercise, Long?, SettingsMode) -> Unit)?,
    ensureSweepLineState: ((Exercise) -> Unit)?,
    onDebug: (() -> Unit)?
) : BaseExerciseViewModel(setId, onDefault, onClear, ensureSweepLineState, onDebug) {

    override val exerciseType: Exercise = Exercise.COLUMNS_OF_WORDS

    private val words = wordsProvider.words.shuffled()
    val textLiveData = MutableLiveData<Any?>()
    val gridSizeLiveData = MutableLiveData<Any?>()
    val highlightLiveData = MutableLiveData<Any?>()
    val timeLimitLiveData = MutableLiveData<Any?>()
    val speedLiveData = MutableLiveData<Any?>()
    val wordsLiveData = MutableLiveData<Any?>()
    val scoreLiveData = MutableLiveData<Any?>()
    val completedLiveData = MutableLiveData<Any?>()
    private lateinit var config: GridConfig
    private var startTime = 0L
    private var remainingTime = 0L
    private var pauseTime = 0L
    private var isPaused = false
    private var wordCount = 0
    private val timer = AscendingTimer(
        onTick = { elapsedTime: Long ->
            timeLimitLiveData.value = (config.timeLimitMillis - elapsedTime).toInt()
        },
        onFinish = {
            // False is posted when the time limit runs out; true is posted after the configuration
            // has loaded.
            completedLiveData.value = false
        },
        onStart = ExerciseActionReference(this)
    )

    init {
        // Every later step depends on config, so start and pause must not run before this
        // coroutine has assigned it.
        viewModelScope.launch {
            // The cast throws if a different preferences store was injected.
            val saveProvider = saveService as ColumnsOfWordsPreferences
            // The speed defaults to 100 when no preferences file or value exists.
            val value = saveProvider.prefs?.getInt("speed", 100) ?: 100
            speedLiveData.value = value
            config = withContext(Dispatchers.IO) {
                getColumnsOfWordsConfigUseCase(Exercise.COLUMNS_OF_WORDS, configId)
            } as GridConfig
            timeLimitLiveData.value = config.timeLimitMillis.toInt()
            gridSizeLiveData.value = FieldSize(config.rows, config.columns)
            textLiveData.value = nextPage()
            completedLiveData.value = true
            // updateDuration reads the speed posted above, so it must run after that value is set.
            updateDuration()
        }
    }

    private val handler = Handler()
    private val highlightRunnable: Runnable = Runnable {
        wordsLiveData.value = wordCount
        handler.postDelayed(nextCellRunnable, remainingTime)
    }

    /** The highlight moves to the next cell; past the last one the grid gets new words. */
    private val nextCellRunnable: Runnable = Runnable {
        scoreLiveData.value = wordCount
        wordCount++
        if (wordCount == config.rows * config.columns) {
            wordCount = 0
            textLiveData.value = nextPage()
        }
        highlightRunnable.run()
    }

    /** Where the next page's words start in the shuffled list. */
    private var wordIndex = 0

    /** One page of cells, each of the config's number of words, taken in turn from the list. */
    private fun nextPage(): List<String> = List(config.rows * config.columns) {
        List(config.wordCount) { words[wordIndex++ % words.size] }.joinToString(" ")
    }

    data class FieldSize(val rowCount: Int, val columnCount: Int)

    fun updateDuration() {
        /**
         * Returns without changes while no speed has been posted yet.
         */
        val time = speedLiveData.value as Int? ?: return
        val beatInterval = calculateDuration(time.toInt())
        /**
         * The interval multiplier scales one beat into the highlight duration.
         */
        remainingTime = beatInterval * config.wordCount
    }

    override fun onResume() {
        // Before the config is in there is nothing to run: the preview, started once it is, resumes.
        if (!::config.isInitialized) return
        isPaused = false
        // Resumes from the elapsed time recorded at pause; it is 0 on the first start.
        if (startTime == 0L) startTime = System.currentTimeMillis()
        timer.start(config.timeLimitMillis, pauseTime)
        highlightRunnable.run()
    }

    override fun onPause() {
        isPaused = true
        // Keeps the elapsed time so that the next onResume continues from it.
        pauseTime = timer.cancel()
        handler.removeCallbacks(nextCellRunnable)
    }

    /**
     * The run ends (time is up, or the user finished it from the pause dialog): the speed is kept
     * for the next run, the result is saved, then the drill reports it is done.
     */
    fun finish() {
        onPause()
        speedLiveData.value?.let { (saveService as ColumnsOfWordsPreferences).prefs?.edit()?.putInt("speed", it as Int)?.apply() }
        val result = ColumnsOfWordsResult(startTime, System.currentTimeMillis(), pauseTime, config)
        viewModelScope.launch {
            withContext(Dispatchers.IO) { saveColumnsOfWordsResultUseCase(result, config.id) }
            resultCallback?.invoke(Exercise.COLUMNS_OF_WORDS, config.id, setId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        handler.removeCallbacks(nextCellRunnable)
        // The callback is dropped so the cleared view model no longer references it.
        resultCallback = null
    }

}
