/*
 * Passes on the current course workout from each preferences snapshot only when it carries a
 * matching reward mark, and passes null otherwise, including when the course is completed.
 */
package app.course3

import androidx.datastore.preferences.core.Preferences
import app.training.data.CourseWorkoutId
import kotlinx.coroutines.flow.FlowCollector

class CourseFilterCollector(
    private val downstream: FlowCollector<CourseWorkoutId?>,
    private val store: CourseStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val course = store.run { value.readCourse() }
        // The mark must equal this exact workout's key: for workout training 5, repeat 2 the mark
        // must read "5:2", so a leftover "5:1" gives null.
        val hasReward = course != null && value[store.rewardedWorkoutKey] == CourseStore.formatKey(course)
        downstream.emit(if (hasReward) course else null)
    }
}
