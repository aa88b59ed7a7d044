/*
 * Wraps a collector so each emitted template list is passed on as a new copy sorted by
 * ProgressComparator.
 */
package exercise.centre

import app.template.ConfigTemplate
import kotlinx.coroutines.flow.FlowCollector

internal class SortingCollector(
    private val collector: FlowCollector<List<ConfigTemplate>>
) : FlowCollector<List<ConfigTemplate>> {
    override suspend fun emit(value: List<ConfigTemplate>) {
        val sortedList = value.sortedWith(ProgressComparator())
        collector.emit(sortedList)
    }
}
