/*
 * Stores a finished result through the training repository, then logs one "exercise_completed"
 * event. The event carries the new row id, the lowercased unit name and, for elapsed-time results,
 * the active seconds.
 */
package app.exercise4

import analytics.ScreenTracker
import app.services.AnalyticsTracker
import kotlinx.coroutines.Deferred
import app.training2.TrainingRepository
import time.ElapsedTime
import time.TimeRange

class SaveExerciseResultUseCase(
    private val repository: TrainingRepository,
    private val analytics: ScreenTracker
) {

    suspend operator fun invoke(
        result: TimeRange,
        configId: Long?,
        context: Deferred<Map<String, Any>>? = null,
    ) {
        val resultId = repository.insertEntry(result, configId)
        // Only a context that completed without cancellation is used, so awaiting it returns at
        // once; an unfinished context is dropped instead of waited for.
        val sentContext = context?.takeIf { it.isCompleted && !it.isCancelled }

        // These keys are added after the context map, so they win on any clash.
        val params = buildMap<String, Any> {
            put("exercise_type", result.unit.name.lowercase())
            put("result_id", resultId.toString())
            if (result is ElapsedTime) {
                // For example, 1500 ms gives 1.5.
                put("active_duration_sec", result.millis() / 1000.0)
            }
        }

        (analytics as AnalyticsTracker).logEvent("exercise_completed", (sentContext?.await() ?: emptyMap()) + params)
    }
}
