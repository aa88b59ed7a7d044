package app.weldevio

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callback.WordList
import app.config.entity.WeldeVioConfigEntity
import app.data.mode.DurationConfig
import app.model.WordItem
import app.model.WordState
import app.settings.SettingsMode
import exercise.Exercise
import training.result.SingleCountResult
import training.result.WeldeVioResult
import training.usecase.FetchResultUseCase
import app.exercise3.BaseExerciseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.SaveExerciseResultUseCase

class WeldeVioViewModel(
    exerciseId: Long,
    private val savedTrainingId: Long?,
    wordsProvider: WordList,
    private val weldeVioSaveService: WordsSaveService,
    private var navigationViewModel: ((Exercise, Long?, Long?) -> Unit)?,
    private val getExerciseConfigByIdUseCase: GetLineOfSightConfigUseCase,
    private val getBestExerciseResultUseCase: FetchResultUseCase,
    private val saveExerciseResultUseCase: SaveExerciseResultUseCase,
    navigateToExerciseScreen: (() -> Unit)?,
    trainingEntryData: ((Exercise, Long?, SettingsMode) -> Unit)?,
    dialogShowHandler: ((Exercise) -> Unit)?,
    createShareImage: (() -> Unit)?
) : BaseExerciseViewModel(
    savedTrainingId,
    navigateToExerciseScreen,
    trainingEntryData,
    dialogShowHandler,
    createShareImage
)  {

    override val exerciseType = Exercise.REMEMBER_WORDS
    /** Rounds played, the progress bar's value. */
    val resultState = MutableLiveData<Int>()
    /** The score. */
    val message = MutableLiveData<Int>()
    /** Whether the words to remember are shown. */
    val isBackEnabled = MutableLiveData<Boolean>()
    /** The words to remember. */
    val saveError = MutableLiveData<List<WordItem>>()
    /** The words to choose from, the remembered ones among them. */
    val isSaving = MutableLiveData<List<WordItem>>()
    /** Whether the words to choose from are shown. */
    val isLoading = MutableLiveData<Boolean>()
    /** Whether the words to choose from take taps. */
    val words = MutableLiveData<Boolean>()
    /** Each answer, marked right or wrong. */
    val progress = MutableLiveData<WordItem>()
    /**
     * Rounds in a run, the progress bar's maximum; starts at 20 before any value is posted.
     */
    val pageSize = MutableLiveData(MAX_WORDS_IN_TRAINING)
    val isFinished = MutableLiveData<Unit>()
    /** The best score so far. */
    val navigation = MutableLiveData<Int>()

    val wordSet: List<String> = wordsProvider.words

    /**
     * Upper bound is half the word list, rounded up; a list of 9 words gives 2..5, and a list of 2
     * or fewer gives an empty range that coerceIn below would reject.
     */
    private val rangeInWords: IntRange = IntRange(2, (wordSet.size + 1) / 2)

    // Last saved word count, kept within the range the word list allows
    var lineRanges = weldeVioSaveService.getWordsCount().coerceIn(rangeInWords)

    /** This round's answers so far. */
    private val answers: MutableList<WordItem> = mutableListOf()
    private var currentWordIndex = 0
    var exerciseStopped = false
    val handler = Handler()
    lateinit var config: DurationConfig
    private var correctAnswers = 0
    private var progressStreak = 0
    private var score = 0

    init {
        viewModelScope.launch {
            loadData(exerciseId)
        }
    }

    override fun onCleared(){
        super.onCleared()
        weldeVioSaveService.release()
        // Dropped so the callback no longer holds whatever it captured once the view model is
        // gone.
        navigationViewModel = null
    }

    override fun onPause() {
        exerciseStopped = true
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Resumes after pauseTraining by clearing the stop flag before showTrainingProgress, which
     * would otherwise return at once.
     */
    override fun onResume(){
        if (isFinished.value != null) {
            return
        }
        exerciseStopped = false
        isBackEnabled.value = false
        isLoading.value = false
        words.value = true
        showTrainingProgress()
    }

    fun showTrainingProgress() {
        if (exerciseStopped) {
            return
        }

        isLoading.value = false

        // The round is dealt by a task posted to the handler, so it runs after this call returns.
        if(currentWordIndex<MAX_WORDS_IN_TRAINING){
            handler.post(DelayedTaskRunnable(this, 0))
        } else{
            // Stopping first means any later call returns early, so the count is saved and results
            // recorded at most once until intercept resets the flag.
            exerciseStopped = true
            weldeVioSaveService.saveWordsCount(lineRanges)
            viewModelScope.launch {
                recordNewResults()
            }
        }
    }

    /** After a round, the next one (or the end of the run). */
    fun scheduleNext() = showTrainingProgress()

    /** While the words to remember are shown, the words to choose from take no taps. */
    fun onWordsShown() {
        words.value = false
        answers.clear()
    }

    /**
     * A tap on the word at [position] of the words to choose from: right when it is one of the
     * words to remember. Once as many answers as words to remember are in, the round ends: a round
     * all right moves the streak up, any wrong answer moves it down; three up adds a word and two
     * down takes one away. The score grows by (right - wrong) * 0.7, never by less than zero.
     */
    fun onTouch(position: Int) {
        val wordsToRemember = saveError.value!!
        val word = isSaving.value!![position]
        val answer = WordItem(word.value, if (wordsToRemember.contains(word)) WordState.TRUE_ANSWER else WordState.FALSE_ANSWER)
        if (answer.state == WordState.TRUE_ANSWER) {
            correctAnswers++
        }
        answers.add(answer)
        progress.value = answer
        if (answers.size == lineRanges) {
            if (wordsToRemember.map { it.value }.containsAll(answers.map { it.value })) {
                progressStreak++
            } else {
                progressStreak--
            }
            // The score is taken on this round's word count, before the count changes below.
            val change = (correctAnswers - (lineRanges - correctAnswers)) * 0.7
            score += if (change < 0.0) 0 else change.toInt()
            message.value = score
            correctAnswers = 0
            when (progressStreak) {
                3 -> {
                    lineRanges++
                    progressStreak = 0
                }
                -2 -> {
                    lineRanges--
                    progressStreak = 0
                }
            }
            lineRanges = lineRanges.coerceIn(rangeInWords)
            resultState.value = ++currentWordIndex
            answers.clear()
            // Input stays off until the next round is dealt 750 ms later.
            words.value = false
            handler.postDelayed(DelayedTaskRunnable(this, 1), 750L)
        }
    }

    /** The config's delay is how long the words to remember stay on screen; then the run starts. */
    private suspend fun loadData(configId: Long) {
        val entity = withContext(Dispatchers.IO) {
            getExerciseConfigByIdUseCase.repository.getBySearchType(Exercise.REMEMBER_WORDS, configId)
        } as WeldeVioConfigEntity
        config = DurationConfig(entity.id, entity.delay)
        navigation.value = (withContext(Dispatchers.IO) {
            getBestExerciseResultUseCase.fetchByExercise(Exercise.REMEMBER_WORDS)
        } as SingleCountResult?)?.count
        onResume()
    }

    /** The run's score is saved for its config, then the drill reports it is done. */
    private suspend fun recordNewResults() {
        isFinished.value = Unit
        val result = WeldeVioResult(endMillis = System.currentTimeMillis(), count = score, config = config)
        withContext(Dispatchers.IO) { saveExerciseResultUseCase(result, config.id) }
        navigationViewModel?.invoke(Exercise.REMEMBER_WORDS, config.id, savedTrainingId)
    }

    companion object {
        const val MAX_WORDS_IN_TRAINING = 20
    }
}
