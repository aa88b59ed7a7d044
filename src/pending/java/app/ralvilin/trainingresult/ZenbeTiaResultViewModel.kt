package app.ralvilin.trainingresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.exercise.result.TrainingLoadCoroutine
import kotlinx.coroutines.launch
import usecase.GetExerciseResultByIdUseCase
import usecase.GetExerciseSetUseCase
import usecase.GetTrainingBestResultUseCase
import usecase.GetTrainingResultUseCase

/**
 * The use cases are internal so that loaders in this module can reach their repositories.
 */
class ZenbeTiaResultViewModel(
    trainingId: Long,
    internal val getExerciseResultByIdUseCase: GetExerciseResultByIdUseCase,
    internal val getTrainingResultUseCase: GetTrainingResultUseCase,
    internal val getTrainingBestResultUseCase: GetTrainingBestResultUseCase,
    internal val getExerciseSetUseCase: GetExerciseSetUseCase
) : ViewModel() {

    /**
     * Each mutable holder is exposed only through its read-only LiveData below.
     */
    private val _resultItems = MutableLiveData<List<TrainingResultUiModel>>()
    val resultItems: LiveData<List<TrainingResultUiModel>> = _resultItems

    private val _bestResult = MutableLiveData<ExerciseResultUiModel>()
    val bestResult: LiveData<ExerciseResultUiModel> = _bestResult

    private val _trainingSummary = MutableLiveData<List<TrainingResultUiModel>>()
    val trainingSummary: LiveData<List<TrainingResultUiModel>> = _trainingSummary

    private val _status = MutableLiveData<Status>()
    val status: LiveData<Status> = _status

    init {
        // Loading starts once per ViewModel instance, so it survives view recreation and stops
        // when viewModelScope is cancelled.
        viewModelScope.launch(block = TrainingLoadCoroutine(this, trainingId, 1))
    }
}
