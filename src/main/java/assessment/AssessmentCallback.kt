/*
 * One callback class serves three roles, chosen by kind. Kind 0 sets the progress bar's maximum
 * and kind 1 its progress. Any other kind treats the value as the index of a tapped answer on the
 * current question.
 */
package assessment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AssessmentCallback(
    private val fragment: AssessmentExerciseFragment,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (kind) {
            0 -> fragment.binding.progressBar.maxProgress = value
            1 -> fragment.binding.progressBar.progress = value
            else -> {
                val index = value
                val viewModel = fragment.viewModel
                // Once completion has been launched, further taps are ignored, so neither the
                // count nor the page moves past the last question.
                if (viewModel.wasStarted) return
                val selectedAnswer = viewModel.questions[viewModel.pageCount].answers[index]
                // Only a correct answer increments currentLine, so it counts correct answers
                // across the pages.
                if (selectedAnswer.isCorrect) viewModel.currentLine++
                if (viewModel.pageCount >= 4) {
                    // From page index 4 on, the flag is set before launching, so completion runs
                    // only once.
                    viewModel.wasStarted = true
                    viewModel.viewModelScope.launch(
                        block = ExerciseCompletionCoroutine(viewModel)
                    )
                } else {
                    // The pre-increment makes the text and the answer texts both come from the
                    // next question; for example, a tap on page 2 publishes question 3.
                    viewModel.resultLiveData.value =
                        viewModel.questions[++viewModel.pageCount].text
                    viewModel.wordCountLiveData.value =
                        viewModel.questions[viewModel.pageCount]
                            .answers.map { it.text }
                }
            }
        }
    }
}
