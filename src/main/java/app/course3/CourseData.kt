/*
 * Holds serializable progress state for a course.
 */
package app.course3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serial name apart from the Kotlin package, so moving the class does not
 * change the encoded type name.
 */
@Serializable
@SerialName("com.drabevia.ralvilin.training.data.manager.CourseData")
data class CourseData(
  val isCourseCompleted: Boolean,
  val courseResultId: Long,
  val currentCourseTrainingId: Long,
  val trainingExerciseResultsIds: List<Long>,
  val currentTrainingCompletionRepeatCount: Int,
  val maxTrainingCompletionRepeatCount: Int
)
