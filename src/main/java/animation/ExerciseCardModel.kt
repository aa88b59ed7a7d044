package animation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import exercise.Exercise
import app.prefs.PreferencesSource
import app.settings.SettingsMode
import app.data.mode.FieldConfig
import app.data.mode.FlashOfWordsFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import training.result.FlashOfWordsResult
import app.timer.AscendingTimer
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.SaveExerciseResultUseCase
import app.exercise3.BaseExerciseViewModel
import app.callback.WordList

class ExerciseCardModel(duration: Long, id: Long?, wordsProvider: WordList, saveService: PreferencesSource, listener: ((Exercise, Long, Long?) -> Unit)?, getFlashOfWordsConfigUseCase: GetLineOfSightConfigUseCase,
                        saveFlashOfWordsResultUseCase: SaveExerciseResultUseCase, analytics: (() -> Unit)?, permissionChecker: ((Exercise, Long?, SettingsMode) -> Unit)?, updatePublicList: ((Exercise) -> Unit)?,
                        view2: (() -> Unit)?) : BaseExerciseViewModel(id, analytics, permissionChecker, updatePublicList, view2) {

    /**
     * One step of the board: the part number and the words drawn for it.
     */
    data class BoardPart(val index: Int, val items: List<String>)

    private var listener: ((Exercise, Long, Long?) -> Unit)? = null
    val savePrefService: PreferencesSource
    val flashConfigUseCase: GetLineOfSightConfigUseCase
    private val saveResultUseCase: SaveExerciseResultUseCase
    private val mode: Exercise
    private val userId: Long?

    override fun onCleared() {
        super.onCleared()
        // Stops the timer and drops the listener reference so neither outlives the view model.
        timer.cancel()
        listener = null
    }

    val boardPartData: MutableLiveData<BoardPart>
    val answerState: MutableLiveData<Any>
    val blankVisible: MutableLiveData<Boolean>
    val pauseState: MutableLiveData<Any>
    val finishState: MutableLiveData<Any>
    val speedLevel: MutableLiveData<Int>
    val errorState: MutableLiveData<Any>
    /** The field type of the loaded config: how many cards of four words the board shows. */
    val contentType = MutableLiveData<FlashOfWordsFieldType>()
    /** The drill's duration and the time it has run, for the progress bar. */
    val maxLive = MutableLiveData<Int>()
    val timeLiveData = MutableLiveData<Int>()
    var currentTime: Long = 0
    var partIndex = 0
    var startTime: Long = 0
    var tickDelayMs: Long = 0
    val words: List<String>
    private var pausedElapsed: Long = 0
    var isPaused = false
        private set
    /**
     * Selects the ticker's next phase. When true, the next run blanks the board; when false, it
     * shows a new part.
     */
    var isBlank = false
    val timer: AscendingTimer
    lateinit var config: FieldConfig
    val handler = Handler(Looper.getMainLooper())

    val ticker: BoardTicker = BoardTicker(this)

    override val exerciseType: Exercise get() = mode

    // Stops the timer and keeps the elapsed time for resuming
    override fun onPause() {
        isPaused = true
        handler.removeCallbacks(ticker)
        pausedElapsed = timer.cancel()
    }

    override fun onResume() {
        // Before the config is in there is nothing to run: the preview, started once it is, resumes.
        if (!::config.isInitialized) return
        isPaused = false
        // Passing the time kept by onPause continues the timer instead of restarting it at zero.
        timer.start(config.exposureMillis, pausedElapsed)
    }

    fun updateTickDelay() {
        val speed: Int? = speedLevel.value
        if (speed != null) {
            // The delay spans four beats at the current speed level, so a 250 ms beat gives 1000
            // ms. A null level keeps the previous delay.
            tickDelayMs = 60000L / speed * 4L
        }
    }

    init {
        this.listener = listener
        this.savePrefService = saveService
        flashConfigUseCase = getFlashOfWordsConfigUseCase
        this.saveResultUseCase = saveFlashOfWordsResultUseCase
        mode = Exercise.FLASH_OF_WORDS
        userId = id
        boardPartData = MutableLiveData()
        answerState = MutableLiveData()
        blankVisible = MutableLiveData()
        pauseState = MutableLiveData()
        finishState = MutableLiveData()
        speedLevel = MutableLiveData()
        errorState = MutableLiveData()
        val wordList: List<String> = wordsProvider.words
        // The list is shuffled once here, and the ticker reshuffles it again on every step.
        words = wordList.shuffled()
        // The board starts with the timer; each tick publishes the time run; the end of the
        // duration saves the result.
        timer = AscendingTimer({ handler.post(ticker) }, { time ->
            currentTime = time
            timeLiveData.value = time.toInt()
        }, { saveExerciseResult(config.exposureMillis) })
        // Loading is launched asynchronously, and config is lateinit. Any read before it is
        // assigned throws UninitializedPropertyAccessException.
        viewModelScope.launch { ConfigLoader(this@ExerciseCardModel, duration, 1).invoke(this) }
    }

    /** Shows the first part's delay at the stored speed once the config is in. */
    fun start() {
        updateTickDelay()
    }

    /** The user ended the drill from the continue dialog: the time run so far is saved. */
    fun finish() {
        saveExerciseResult(timer.cancel())
    }

    /** Stops the board and saves the run of [timeInMillis] under the loaded config. */
    fun saveExerciseResult(timeInMillis: Long) {
        isPaused = true
        viewModelScope.launch {
            val result = FlashOfWordsResult(endMillis = System.currentTimeMillis(), timeInMillis = timeInMillis, config = config)
            withContext(Dispatchers.IO) { saveResultUseCase(result, config.id) }
            listener?.invoke(Exercise.FLASH_OF_WORDS, config.id, userId)
        }
    }

}
