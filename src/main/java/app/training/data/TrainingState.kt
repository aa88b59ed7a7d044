/*
 * Models training UI state as Completed with a result id, as InProgress with course items, repeat
 * counters and a next index, or as the Idle object.
 */
package app.training.data

import app.settings2.UiState

sealed class TrainingState : UiState {
  data class Completed(val courseResultId: Long) : TrainingState()
  data class InProgress(
    val trainingNumber: Long,
    val currentRepeatCount: Int,
    val maxRepeatCount: Int,
    val trainingData: List<CourseItem>,
    val isPremiumRequired: Boolean,
    val trainingId: Long,
    val nextExerciseIndex: Int,
  ) : TrainingState() {
    /**
     * Only trainingId and currentRepeatCount go into the key; the other fields do not affect it.
     */
    fun toKey() = CourseWorkoutId(trainingId, currentRepeatCount)
  }
}

object Idle : TrainingState()
