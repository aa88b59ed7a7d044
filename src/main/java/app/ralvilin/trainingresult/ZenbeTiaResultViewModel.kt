/*
 * Holds the training result screen's state as LiveData, mostly read-only views over mutable
 * backing fields; currentResult and hidden are public and mutable. Loading starts once, when the
 * view model is created. init launches a TrainingLoadCoroutine in viewModelScope with this view
 * model, the training id and 1, so the job is cancelled when the view model is cleared.
 */
package app.ralvilin.trainingresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.exercise.result.TrainingLoadCoroutine
import app.data.training.TrainingResultEntity
import kotlinx.coroutines.launch
import training.ui.ExerciseResultItem
import usecase.GetExerciseResultByIdUseCase
import usecase.GetExerciseSetUseCase
import usecase.GetTrainingBestResultUseCase
import usecase.GetTrainingResultUseCase

class ZenbeTiaResultViewModel(
    trainingId: Long,
    internal val getExerciseResultByIdUseCase: GetExerciseResultByIdUseCase,
    internal val getTrainingResultUseCase: GetTrainingResultUseCase,
    internal val getTrainingBestResultUseCase: GetTrainingBestResultUseCase,
    internal val getExerciseSetUseCase: GetExerciseSetUseCase
) : ViewModel() {

    private val _resultItems = MutableLiveData<List<ExerciseResultItem>>()
    val resultItems: LiveData<List<ExerciseResultItem>> = _resultItems

    /**
     * Being internal, this can be set by module code that receives this instance, such as the
     * block launched in init.
     */
    internal val _bestResult = MutableLiveData<TrainingResultEntity>()
    val bestResult: LiveData<TrainingResultEntity> = _bestResult

    internal val _trainingSummary = MutableLiveData<List<ExerciseResultItem>>()
    val trainingSummary: LiveData<List<ExerciseResultItem>> = _trainingSummary

    private val _status = MutableLiveData<Status>()
    val status: LiveData<Status> = _status

    /** The set result shown, and whether its panels are hidden; read by the screen's binding. */
    val currentResult = MutableLiveData<TrainingResultEntity>()
    val hidden = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch(block = TrainingLoadCoroutine(this, trainingId, 1))
    }
}
