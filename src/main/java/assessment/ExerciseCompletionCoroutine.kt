/*
 * Finishes an assessment exercise. It computes a reading speed from the view model's accumulated
 * time and page index, saves a ReadingAssessment on the IO dispatcher and logs an
 * "exercise_completed" event that merges the shared analytics params with the completion params.
 * Only after the save returns its id does it hand that id to onFinished.
 * ExerciseCompletionCoroutine exposes this as a suspend function value taking a CoroutineScope.
 */
package assessment

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The answer count is fixed at 5, currentLine counts as correct answers, and the id returned by
 * the repository is passed back.
 */
private suspend fun AssessmentExerciseViewModel.saveExerciseResult(speed: Int): Long {
    val result = ReadingAssessment(
        timeInMillis = System.currentTimeMillis(),
        speed = speed,
        answerCount = 5,
        trueAnswerCount = currentLine,
        languageCode = exercise.language,
    )
    return repository.saveExerciseResult(result)
}

private suspend fun AssessmentExerciseViewModel.completeExercise() {
    val duration = accumulatedTime
    // For example, 120000 ms gives 2.0 minutes, so page index 10 yields a speed of 5.
    val durationMinutes = duration / 60_000f
    // Speed stays zero when no reading time was recorded
    val speed: Int = if (duration > 0) (currentPageIndex / durationMinutes).toInt() else 0

    Log.d("AssessmentExerciseVM", "duration $duration")
    val resultId = withContext(Dispatchers.IO) {
        saveExerciseResult(speed)
    }

    val language: String = exercise.language
    // The same speed value is reported as characters per minute for Japanese and as wpm otherwise.
    val metricKey = if (language == "ja") "characters_per_minute" else "wpm"
    val helpfulCompletionParams = mapOf(
        "text_language" to language,
        "result_id" to resultId.toString(),
        "correct_answers" to currentLine,
        "question_count" to 5,
        "active_duration_sec" to (accumulatedTime / 1000.0),
        metricKey to speed,
    )

    val commonParams = analyticsParams
    analytics.logEvent(
        "exercise_completed",
        commonParams + helpfulCompletionParams,
    )

    // When onFinished is null, the saved id is not delivered.
    onFinished?.invoke(resultId)
}

/** The last answer was given: the result is saved and reported (AssessmentCallback launches this). */
class ExerciseCompletionCoroutine(private val viewModel: AssessmentExerciseViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.completeExercise()
}
