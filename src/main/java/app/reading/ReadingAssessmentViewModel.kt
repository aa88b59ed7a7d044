/*
 * Loads a stored reading assessment by duration once, at construction, then publishes it along
 * with the fastest and comprehended results for its language group through LiveData the fragment
 * observes.
 */
package app.reading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.suspend.ReadingAssessmentRepository
import app.suspend.accuracy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import assessment.ReadingAssessment
import java.util.Locale

class ReadingAssessmentViewModel(duration: Long, val repository: ReadingAssessmentRepository) : ViewModel() {

    val lowComprehensionResult = MutableLiveData<Boolean>()

    val currentResult = MutableLiveData<ReadingAssessment>()

    val fastestResult = MutableLiveData<ReadingAssessment?>()

    val feedback = MutableLiveData<ReadingAssessment?>()

    init {
        viewModelScope.launch {
            val result: ReadingAssessment = withContext(Dispatchers.IO) { repository.getResult(duration) }
            // Set on the main thread before the later queries run, so the current card fills
            // first.
            currentResult.value = result
            // comprehension below 60%
            lowComprehensionResult.value = result.accuracy() < 0.6f
            // The repository gets only a Japanese-or-not flag, so every non-Japanese language code
            // passes the same argument for the fastest and comprehended results.
            val japanese = result.languageCode == Locale.JAPANESE.language
            fastestResult.value = withContext(Dispatchers.IO) { repository.getFastestResult(japanese) }
            feedback.value = withContext(Dispatchers.IO) { repository.getComprehendedResult(japanese) }
        }
    }
}
