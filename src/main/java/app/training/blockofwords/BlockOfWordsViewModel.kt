/*
 * Runs the timed block-of-words drill. On creation it reads the saved speed and word count, loads
 * the span config off the main thread, sets the count to the span and computes the display time.
 * It then sets finished so the screen can play its preview. Resuming hands the span and the value
 * kept at the last pause to the timer. The timer's callbacks show the word for the current count,
 * step the count down, and finally save the settings and the result before calling navScheduler.
 */
package app.training.blockofwords

import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.callback.WordList
import app.exercise3.BaseExerciseViewModel
import app.data.mode.SpanConfig
import app.ixtador.WordPrefs
import app.settings.SettingsMode
import app.timer.AscendingTimer
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.SaveExerciseResultUseCase
import training.result.BlockOfWordsResult
import util.calculateDuration

class BlockOfWordsViewModel(
    configId: Long,
    val setId: Long?,
    wordsProvider: WordList,
    val saveService: WordPrefs,
    var navScheduler: ((Exercise, Long?, Long?) -> Unit)?,
    val saveBlockOfWordResultUseCase: SaveExerciseResultUseCase,
    val getBlockOfWordConfigUseCase: GetLineOfSightConfigUseCase,
    exerciseRepo: (() -> Unit)?,
    updateProgressUseCase: ((Exercise, Long?, SettingsMode) -> Unit)?,
    updateTextMessageUseCase: ((Exercise) -> Unit)?,
    onExit: (() -> Unit)?,
) : BaseExerciseViewModel(
    setId,
    exerciseRepo,
    updateProgressUseCase,
    updateTextMessageUseCase,
    onExit
) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    override val exerciseType = Exercise.BLOCK_OF_WORDS
    /**
     * Snapshot of the provided words; a count of n shows words[n - 1].
     */
    val words = wordsProvider.words.asIterable().toList()
    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title
    private val _subtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = _subtitle
    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int> = _count
    val mutableSpeed = MutableLiveData<Int>()
    val speed: LiveData<Int> = mutableSpeed
    val mutableWordCount = MutableLiveData<Int>()
    val wordCount: LiveData<Int> = mutableWordCount
    private val mutableFinished = MutableLiveData<Boolean>()
    val finished: LiveData<Boolean> = mutableFinished
    lateinit var config: SpanConfig
    /** Shows the block for the current count; also run again when the word count changes. */
    val tickRunnable = Runnable {
        val displayCount = _count.value ?: 0
        val stringBuilder = StringBuilder()
        // Counts outside 1..words.size show an empty title, such as 0 after the count runs down.
        // With 5 words, a count of 3 shows words[2].
        if (displayCount in 1..words.size) {
            stringBuilder.append(words[displayCount - 1])
        }
        _title.postValue(stringBuilder.toString())
        // The hide is scheduled on every tick, so each block stays up for totalDuration before
        // hideWordsRunnable clears it.
        handler.postDelayed(hideWordsRunnable, totalDuration)
    }
    private val timer = AscendingTimer(
        { tickRunnable.run() },
        {
            // A missing count steps to 0 rather than failing. postValue lets this run off the main
            // thread.
            val newCurrent = _count.value?.dec() ?: 0
            _count.postValue(newCurrent)
        },
        ::handleAction
    )
    private var startTime = 0L
    private var totalDuration = 0L
    private var pausedRemaining = 0L
    var isPaused = false
    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        navScheduler = null
    }

    override fun onPause() {
        Log.d("BlockOfWords", "pause")
        isPaused = true
        // Whatever timer.cancel returns is handed back to timer.start on the next resume.
        pausedRemaining = timer.cancel()
    }

    override fun onResume() {
        Log.d("BlockOfWords", "resume")
        // Before the config is in there is nothing to run: the preview, started once it is, resumes.
        if (!::config.isInitialized) return
        isPaused = false
        // Only the first resume sets startTime, so the saved result spans any pauses.
        if (startTime == 0L) startTime = System.currentTimeMillis()
        timer.start(config.span, pausedRemaining)
    }

    /**
     * The time is up: the speed and word count are kept for the next run, the result is saved,
     * then the drill reports it is done.
     */
    private fun handleAction() {
        speed.value?.let { saveService.prefs.edit().putInt("speed", it).apply() }
        wordCount.value?.let { saveService.prefs.edit().putInt("word_count", it).apply() }
        val result = BlockOfWordsResult(startTime, System.currentTimeMillis(), totalDuration, config)
        viewModelScope.launch {
            // The result is stored before navigation is requested. navScheduler is null after
            // onCleared, so no navigation happens then.
            withContext(Dispatchers.IO) { saveBlockOfWordResultUseCase(result, config.id) }
            navScheduler?.invoke(Exercise.BLOCK_OF_WORDS, config.id, setId)
        }
    }

    fun updateDuration() {
        val speed = speed.value ?: return
        val wordCount = wordCount.value ?: return
        // For example, if calculateDuration(speed) gives 200 and the word count is 5, each block
        // shows for 1000. A missing speed or count leaves the old value in place.
        totalDuration = calculateDuration(speed) * wordCount
    }

    init {
        viewModelScope.launch {
            mutableSpeed.value = saveService.getSpeed()
            mutableWordCount.value = saveService.getWordCount()
            val loadedConfig = withContext(Dispatchers.IO) {
                getBlockOfWordConfigUseCase(Exercise.BLOCK_OF_WORDS, configId)
            }
            // The use case's result is cast to SpanConfig. config must be set before onResume can
            // start the timer.
            config = loadedConfig as SpanConfig
            _count.value = config.span.toInt()
            updateDuration()
            // Because finished is set last, the fragment's preview, and so onResume, runs only
            // once config, count and duration are in place.
            mutableFinished.value = true
        }
    }

    val handler = Handler()

    // Clears the shown block once its display time is over
    private val hideWordsRunnable = Runnable { _title.value = "" }
}
