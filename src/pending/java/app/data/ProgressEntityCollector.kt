/*
 * Turns each emitted list of reading-progress rows into a map keyed by publication id, converting
 * rows with PublicationMapper before passing the map on.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import reader.domain.model.PublicationId
import reader.domain.model.ReadingProgress

internal class ProgressEntityCollector(
    private val delegate: FlowCollector<Map<PublicationId, ReadingProgress>>,
) : FlowCollector<List<ReadingProgressEntity>> {
    override suspend fun emit(value: List<ReadingProgressEntity>) {
        // With duplicate publication ids, such as several session scopes, the later row wins.
        val byPublicationId = value.associate { entity ->
            val progress = PublicationMapper.toModel(entity)
            progress.locator.publicationId to progress
        }
        delegate.emit(byPublicationId)
    }
}
