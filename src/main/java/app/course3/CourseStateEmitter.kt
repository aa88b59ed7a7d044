/*
 * Builds one CourseData from each preferences snapshot with the store's buildState and emits it
 * downstream, so defaults fill any missing keys.
 */
package app.course3

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CourseStateEmitter(
    private val downstream: FlowCollector<CourseData>,
    private val store: CourseStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(store.run { value.buildState() })
    }
}
