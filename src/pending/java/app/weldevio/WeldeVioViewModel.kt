package app.weldevio

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.mode.DurationConfig
import exercise.Exercise
import training.usecase.FetchResultUseCase
import app.exercise3.BaseExerciseViewModel
import kotlinx.coroutines.launch
import training.usecase.GetLineOfSightConfigUseCase
import training.usecase.SaveExerciseResultUseCase

class WeldeVioViewModel(
    exerciseId: Long,
    private val savedTrainingId: Long?,
    wordsProvider: WordList,
    private val weldeVioSaveService: WordsSaveService,
    private var navigationViewModel: ((Any?, Any?) -> Unit)?,
    private val getExerciseConfigByIdUseCase: GetLineOfSightConfigUseCase,
    private val getBestExerciseResultUseCase: FetchResultUseCase,
    private val saveExerciseResultUseCase: SaveExerciseResultUseCase,
    navigateToExerciseScreen: () -> Unit,
    trainingEntryData: (Any?, Any?) -> Unit,
    dialogShowHandler: (Any?) -> Unit,
    createShareImage: () -> Unit
) : BaseExerciseViewModel(
    savedTrainingId,
    navigateToExerciseScreen,
    trainingEntryData,
    dialogShowHandler,
    createShareImage
)  {

    override val exerciseType = Exercise.REMEMBER_WORDS
    val trainingProgress = MutableLiveData<Unit>()
    val time = MutableLiveData<Unit>()
    val interstitialAd = MutableLiveData<Boolean>()
    val trainingMode = MutableLiveData<Unit>()
    val fetchResultDialog = MutableLiveData<Unit>()
    val trainingModeChanged = MutableLiveData<Boolean>()
    val startTraining = MutableLiveData<Boolean>()
    val exerciseState = MutableLiveData<Unit>()
    /**
     * Starts at 20 before any value is posted.
     */
    val fingerMovementValue = MutableLiveData(20)
    val finishTraining = MutableLiveData<Unit>()
    val indicator = MutableLiveData<Unit>()

    private val wordSet: List<String> = wordsProvider.words

    /**
     * Upper bound is half the word list, rounded up; a list of 9 words gives 2..5, and a list of 2
     * or fewer gives an empty range that coerceIn below would reject.
     */
    private val rangeInWords: IntRange = IntRange(2, (wordSet.size + 1) / 2)

    // Last saved word count, kept within the range the word list allows
    private var lineRanges = weldeVioSaveService.getWordsCount().coerceIn(rangeInWords)

    private val words: MutableList<String> = mutableListOf()
    private var currentWordIndex = 0
    private var exerciseStopped = false
    private val handler = Handler()
    private var tempDurationConfig: DurationConfig? = null
    private var indicatorPosition = 0

    private var currentTaskIndex = 0
    private var validRequests = 0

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
    }

    /**
     * Resumes after pauseTraining by clearing the stop flag before showTrainingProgress, which
     * would otherwise return at once.
     */
    override fun onResume(){
        exerciseStopped = false
        interstitialAd.value = false
        trainingModeChanged.value = false
        startTraining.value = true
        showTrainingProgress()
    }

    fun showTrainingProgress() {
        if (exerciseStopped) {
            return
        }

        trainingModeChanged.value = false

        // The increment is posted to the handler, so the index check here sees the value from
        // before any pending posts run.
        if(currentWordIndex<MAX_WORDS_IN_TRAINING){
            handler.post { currentWordIndex++ }
        } else{
            // Stopping first means any later call returns early, so the count is saved and results
            // recorded at most once until intercept resets the flag.
            exerciseStopped = true
            weldeVioSaveService.saveWordsCount(lineRanges)
            viewModelScope.launch {
                recordNewResults(lineRanges)
            }
        }
    }

    companion object {
        const val MAX_WORDS_IN_TRAINING = 20
    }
}
