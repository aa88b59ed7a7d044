/*
 * Pairs a stream of T values with a suspending collect call for one course workout, which answers
 * with a Boolean.
 */
package storage

import app.training.data.CourseWorkoutId
import kotlinx.coroutines.flow.Flow

/** A source of updates that can also collect (mark) a course workout; suspend form of the compiled interface. */
interface FlowSource<T> {
    fun getUpdates(): Flow<T>

    suspend fun collect(courseWorkoutId: CourseWorkoutId): Boolean
}
