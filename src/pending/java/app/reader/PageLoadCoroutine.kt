package app.reader

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.text.TextStyle
import app.reader.chapters.ReadingDocumentUiModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Produces one page for a produceState, reporting failures through onError instead of throwing.
 */
class PageLoadCoroutine(
    // Called if loading fails (exception other than CancellationException).
    private val onError: (Exception) -> Unit,
    private val repository: ReadingDocumentUiModel,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val textStyle: TextStyle,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(loadState: ProduceStateScope<Any?>) {
        try {
            // Loading runs off the main thread; the result becomes the produced state.
            val document = withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher because loading a page may block.
                repository.loadPage(pageIndex, pageSize, textStyle)
            }
            // Set only on success; on failure the state keeps its previous value.
            loadState.value = document
        } catch (e: CancellationException) {
            // Rethrown so that leaving composition stops the producer rather than being treated as
            // a load error.
            throw e // cancellation must propagate
        } catch (e: Exception) {
            onError(e)
        }
    }
}
