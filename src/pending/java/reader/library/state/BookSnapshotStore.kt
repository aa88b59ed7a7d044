package reader.library.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.updateAndGet
import reader.library.model.UiEvent

/**
 * Хранит последний снимок книг. Книги из источника записываются в снимок и передаются дальше
 * только пока revision снимка совпадает с той, для которой был запущен сбор.
 */
internal class BookSnapshotStore(source: Flow<List<UiEvent>>) {
    data class Snapshot(val revision: Long = 0, val books: List<UiEvent>? = null)

    val state = MutableStateFlow(Snapshot())
    /**
     * A new revision cancels the collection started for the previous one, so only the latest
     * revision writes books.
     */
    val snapshots = state.map { it.revision }.distinctUntilChanged().transformLatest { revision ->
        emitAll(flow {
            // The revision check and the write happen in one atomic update, so a bump between them
            // cannot receive stale books.
            source.collect { books ->
                val updated = state.updateAndGet { previous ->
                    if (previous.revision != revision) previous else previous.copy(books = books)
                }
                // Books are passed on only if the snapshot still has this revision, so stale books
                // are not emitted after a bump.
                if (updated.revision == revision) emit(books)
            }
        })
    }.buffer(0)
}
