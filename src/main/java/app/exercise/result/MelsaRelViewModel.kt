package app.exercise.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.result.ScoreResultEntity
import app.data.training.TrainingResultEntity
import app.callback.hasTimer
import time.ElapsedTime
import training.ui.ExerciseResultItem
import training.usecase.toResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.GetCourseModuleUseCase
import usecase.GetModuleRepeatCountUseCase
import usecase.GetExerciseResultByIdUseCase
import usecase.GetTrainingBestResultUseCase
import usecase.GetTrainingResultUseCase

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

    private val mutableTrainingResult = MutableLiveData<TrainingResultEntity>()
    val trainingResult = mutableTrainingResult

    private val mutableBestResult = MutableLiveData<TrainingResultEntity>()
    val bestResult = mutableBestResult

    private val mutableLoaded = MutableLiveData<Boolean>()
    val loaded = mutableLoaded

    private val mutableExercises = MutableLiveData<List<ExerciseResultItem>>()
    val exercises = mutableExercises

    init {
        viewModelScope.launch {
            val res = withContext(Dispatchers.IO) { getTrainingResultUseCase.repository.getTrainingById(trainingId) as TrainingResultEntity }
            // This call is not wrapped in Dispatchers.IO, so it runs on the coroutine's main
            // dispatcher.
            val module = getCourseModuleUseCase.repository.getById(res.exerciseSetId)
            // Published before the exercise results are fetched, so the summary can show while
            // those loads are still running.
            mutableTrainingResult.value = res

            val exerciseResults = withContext(Dispatchers.IO) {
                // One lookup per training entry, run in sequence and kept in module order: the result
                // id at position n belongs to entry n, and a missing id gives no result.
                module.training.entries.mapIndexed { index, e ->
                    val repository = getExerciseResultByIdUseCase.repository
                    val id = res.exerciseResultIds.getOrNull(index)
                    // Timed drills have a full result (as their statistics show it); the others only a score.
                    val full = if (id != null && hasTimer(e.exercise)) repository.replaceSessionAt(id, e.exercise)?.let(::toResult) else null
                    ExerciseResultItem(e.exercise, full)
                }
            }

            val repeatCount = withContext(Dispatchers.IO) { getModuleRepeatCountUseCase(res.exerciseSetId) }

            // The best result is only shown once the module has been repeated often enough
            if (repeatCount >= module.repeatCount) {
                mutableBestResult.value = withContext(Dispatchers.IO) {
                    getTrainingBestResultUseCase.repository.getBestScoreForTraining(res.exerciseSetId) as TrainingResultEntity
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
