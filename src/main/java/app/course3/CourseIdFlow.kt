/*
 * Turns a preferences stream into a stream of the rewarded current workout, or null. Each
 * collection subscribes to the source and routes every snapshot through a CourseFilterCollector.
 */
package app.course3

import androidx.datastore.preferences.core.Preferences
import app.training.data.CourseWorkoutId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CourseIdFlow(
    private val source: Flow<Preferences>,
    private val store: CourseStore
) : Flow<CourseWorkoutId?> {
    override suspend fun collect(collector: FlowCollector<CourseWorkoutId?>) {
        source.collect(CourseFilterCollector(collector, store))
    }
}
