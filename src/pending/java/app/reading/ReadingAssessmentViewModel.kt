package app.reading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.ReadingAssessmentRepository
import data.ReadingAssessmentRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import results.ExerciseResult
import java.util.Locale

/**
 * Loads results once in init, so a configuration change keeps them instead of querying the
 * repository again.
 */
class ReadingAssessmentViewModel(duration: Long, val repository: ReadingAssessmentRepository) : ViewModel() {

    val comprehendedResult = MutableLiveData<Boolean>()

    val currentResult = MutableLiveData<ExerciseResult>()

    val fastestResult = MutableLiveData<ExerciseResult?>()

    val feedback = MutableLiveData<ExerciseResult?>()

    init {
        viewModelScope.launch {
            // The current result is published first; the later queries depend on its language.
            val result: ExerciseResult = withContext(Dispatchers.IO) { repository.getResult(duration) }
            currentResult.value = result
            // comprehension below 60%
            comprehendedResult.value = result.accuracy() < 0.6f
            val japanese = result.language == Locale.JAPANESE.language
            // The casts throw unless the injected repository is ReadingAssessmentRepositoryImpl.
            fastestResult.value = withContext(Dispatchers.IO) { (repository as ReadingAssessmentRepositoryImpl).getFastestResult(japanese) }
            feedback.value = withContext(Dispatchers.IO) { (repository as ReadingAssessmentRepositoryImpl).getComprehendedResult(japanese) }
        }
    }
}
