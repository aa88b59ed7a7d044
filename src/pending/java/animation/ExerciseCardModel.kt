package animation

import android.os.Handler
import androidx.lifecycle.n0_2
import androidx.lifecycle.n1_2
import app.compat.HtmlScriptUtils
import app.utils.CoroutineUtils
import app.dispatch4.DispatchingInvoker
import exercise.Exercise
import listutils.CollectionOps
import app.prefs.PreferencesSource
import services.ActionLambdaSource
import services.ComposableFunction
import services.ConnectionQuery
import app.data.mode.FieldConfig
import app.timer.AscendingTimer
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.SaveExerciseResultUseCase
import app.exercise3.BaseExerciseViewModel
import app.callback.WordList

class ExerciseCardModel(duration: Long, id: Long?, wordsProvider: WordList, saveService: PreferencesSource, listener: ComposableFunction?, getFlashOfWordsConfigUseCase: GetLineOfSightConfigUseCase,
                        saveFlashOfWordsResultUseCase: SaveExerciseResultUseCase, analytics: ActionLambdaSource?, permissionChecker: ComposableFunction?, updatePublicList: ConnectionQuery?,
                        view2: ActionLambdaSource?) : BaseExerciseViewModel(id, analytics, permissionChecker, updatePublicList, view2) {

    /**
     * One step of the board: the part number and the words drawn for it.
     */
    data class BoardPart(val index: Int, val items: List<String>)

    private var listener: ComposableFunction? = null
    private val savePrefService: PreferencesSource
    private val flashConfigUseCase: GetLineOfSightConfigUseCase
    private val saveResultUseCase: SaveExerciseResultUseCase
    private val mode: Exercise
    private val userId: Long?

    override fun onCleared() {
        super.onCleared()
        // Stops the timer and drops the listener reference so neither outlives the view model.
        timer.cancel()
        listener = null
    }

    val boardPartData: n0_2<BoardPart>
    val answerState: n0_2<Any>
    val blankVisible: n0_2<Boolean>
    val pauseState: n0_2<Any>
    val finishState: n0_2<Any>
    val speedLevel: n0_2<Int>
    val errorState: n0_2<Any>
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
    private val timer: AscendingTimer
    lateinit var config: FieldConfig
    val handler = Handler()

    val ticker: BoardTicker = BoardTicker(this)

    override val exerciseType: Exercise get() = mode

    // Stops the timer and keeps the elapsed time for resuming
    override fun onPause() {
        isPaused = true
        pausedElapsed = timer.cancel()
    }

    override fun onResume() {
        isPaused = false
        // Passing the time kept by onPause continues the timer instead of restarting it at zero.
        // config must already be assigned here.
        timer.start2(config.duration, pausedElapsed)
    }

    fun updateTickDelay() {
        val speed: Int? = speedLevel.d() as Int?
        if (speed != null) {
            // The delay spans four beats at the current speed level, so a 250 ms beat gives 1000
            // ms. A null level keeps the previous delay.
            tickDelayMs = HtmlScriptUtils.beatIntervalMillis(speed) * 4L
        }
    }

    init {
        this.listener = listener
        this.savePrefService = saveService
        flashConfigUseCase = getFlashOfWordsConfigUseCase
        this.saveResultUseCase = saveFlashOfWordsResultUseCase
        mode = Exercise.FLASH_OF_WORDS
        userId = id
        boardPartData = n0_2()
        answerState = n0_2()
        blankVisible = n0_2()
        pauseState = n0_2()
        finishState = n0_2()
        speedLevel = n0_2()
        errorState = n0_2()
        val wordList: List<String> = wordsProvider.words
        // The list is shuffled once here, and the ticker reshuffles it again on every step.
        words = CollectionOps.shuffled(wordList)
        timer = AscendingTimer(DispatchingInvoker(this, 5), LambdaDispatcher2(this, 0), LambdaDispatcher(this))
        // Loading is launched asynchronously, and config is lateinit. Any read before it is
        // assigned throws UninitializedPropertyAccessException.
        CoroutineUtils.launch(n1_2.a(this), null, null, ConfigLoader(this, duration, null, 1), 3)
    }

}
