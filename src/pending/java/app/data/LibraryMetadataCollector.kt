/*
 * Converts each emitted list of book states into legacy library books inside a metrics section
 * named library_metadata, then emits the wrapper's result to the wrapped collector.
 */
package app.data

import app.metrics.withMetrics
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

class LibraryMetadataCollector(
    private val metadataSource: FlowCollector<Any?>,
    private val metrics: PublicationRepository,
) : FlowCollector<List<BookState>> {

    override suspend fun emit(value: List<BookState>) {
        metrics.metrics.withMetrics(
            section = "library_metadata",
        ) { backgroundScope ->
            value.map { book ->
                backgroundScope.async {
                    // Each book maps in its own async task, and awaitAll keeps the results in
                    // input order.
                    metrics.mapToLegacyLibraryBook(book)
                }
            }.awaitAll()
        }.let { metadataSource.emit(it) }
    }
}
