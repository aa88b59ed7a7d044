/*
 * Maps each course snapshot from upstream to a training state and emits it downstream. A completed
 * course becomes a Completed state that holds only its result id. Otherwise the current training
 * is read from the repository cache and combined with the course's progress counters into an
 * InProgress state.
 */
package app.training2

import app.course3.CourseData
import app.training.data.TrainingState
import kotlinx.coroutines.flow.FlowCollector

internal class WrappingFlow(
    private val downstream: FlowCollector<TrainingState>,
    private val component: TrainingRepository,
) : FlowCollector<CourseData> {

    override suspend fun emit(value: CourseData) {
        val completed = value.isCourseCompleted

        if (completed) {
            TrainingState.Completed(
                courseResultId = value.courseResultId,
            )
        } else {
            val id = value.currentCourseTrainingId

            // The cache is only read when the course is not completed.
            val cached = component.cache.getById(id)

            // The completed and target values show repeat progress, for example 2 of 3 repeats
            // done.
            TrainingState.InProgress(
                trainingId = id,
                completed = value.currentTrainingCompletionRepeatCount,
                target = value.maxTrainingCompletionRepeatCount,
                itemsCount = cached.training.itemsCount,
                firstQuestionIsInstruction = cached.isPremium,
                courseId = id,
                correctExercisesSoForIndex = value.trainingExerciseResultsIds.size,
            )
        }.let {
            downstream.emit(it)
        }
    }
}
