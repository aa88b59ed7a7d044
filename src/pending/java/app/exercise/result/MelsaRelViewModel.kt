package app.exercise.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import training.ExerciseResult
import training.TrainingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.GetCourseModuleUseCase
import usecase.GetModuleRepeatCountUseCase
import app.viewmodel.factory.GetExerciseResultByIdUseCase
import app.viewmodel.factory.GetTrainingBestResultUseCase
import app.viewmodel.factory.GetTrainingResultUseCase

/**
 * Loads one training result, its module's exercise results and, once the module has been repeated
 * enough times, the best result; every step runs once, in init.
 */
class MelsaRelViewModel(
    trainingId: Long,
    private val getTrainingResultUseCase: GetTrainingResultUseCase,
    private val getTrainingBestResultUseCase: GetTrainingBestResultUseCase,
    private val getCourseModuleUseCase: GetCourseModuleUseCase,
    private val getExerciseResultByIdUseCase: GetExerciseResultByIdUseCase,
    private val getModuleRepeatCountUseCase: GetModuleRepeatCountUseCase
) : ViewModel() {

    private val mutableTrainingResult = MutableLiveData<TrainingResult>()
    val trainingResult = mutableTrainingResult

    private val mutableBestResult = MutableLiveData<TrainingResult>()
    val bestResult = mutableBestResult

    private val mutableLoaded = MutableLiveData<Boolean>()
    val loaded = mutableLoaded

    private val mutableExercises = MutableLiveData<List<ExerciseResult>>()
    val exercises = mutableExercises

    init {
        viewModelScope.launch {
            val res = withContext(Dispatchers.IO) { getTrainingResultUseCase(trainingId) }
            // This call is not wrapped in Dispatchers.IO, so it runs on the coroutine's main
            // dispatcher.
            val module = getCourseModuleUseCase.repository.getModule(res.trainingId)
            // Published before the exercise results are fetched, so the summary can show while
            // those loads are still running.
            mutableTrainingResult.value = res

            val exerciseResults = withContext(Dispatchers.IO) {
                // One lookup per training entry, run in sequence and kept in module order.
                module.training.map { e ->
                    getExerciseResultByIdUseCase.repository.getExerciseResultById(e.exercise.id)
                }
            }

            val repeatCount = withContext(Dispatchers.IO) { getModuleRepeatCountUseCase(res.trainingId) }

            // The best result is only shown once the module has been repeated often enough
            if (repeatCount >= module.repeatCount) {
                mutableBestResult.value = withContext(Dispatchers.IO) {
                    getTrainingBestResultUseCase(res.trainingId)
                }
                // Only set on the branch with a best result; with too few repeats, loaded is never
                // set and stays without a value.
                mutableLoaded.value = true
            }
            // Set last, after any best result, whether or not the repeat threshold was met.
            mutableExercises.value = exerciseResults
        }
    }
}
