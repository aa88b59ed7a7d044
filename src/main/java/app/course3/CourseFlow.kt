/*
 * Turns a preferences stream into a CourseData stream by collecting the source through a
 * CourseStateEmitter, so every snapshot yields one freshly built state.
 */
package app.course3

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CourseFlow(
    private val source: Flow<Preferences>,
    private val store: CourseStore
) : Flow<CourseData> {
    override suspend fun collect(collector: FlowCollector<CourseData>) {
        source.collect(CourseStateEmitter(collector, store))
    }
}
