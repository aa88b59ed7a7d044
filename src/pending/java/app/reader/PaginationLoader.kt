/*
 * Computes a page on Dispatchers.Default and hands it to the view model only if the session it was
 * started for is still current. sessionState is compared with the live uiState after the work
 * finishes. Errors are routed to the view model, except cancellation.
 */
package app.reader

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import app.reader.chapters.ReadingDocumentUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

internal class PaginationLoader(
    private val viewModel: ReaderViewModel,
    private val sessionState: ReaderSessionUiState,
    private val paginator: WindowPaginator,
    private val document: ReadingDocumentUiModel,
    private val pageStarts: List<Int>,
    private val constraints: Long,
    private val layoutStyle: TextStyle,
    private val density: Density,
    private val textMeasurer: TextMeasurer,
    private val excludedPages: Set<Int>,
    private val pageRanges: List<Int>
) {
    suspend fun run() {
        try {
            val page = withContext(
                Dispatchers.Default,
                LoadPageCoroutine(
                    paginator,
                    document,
                    pageStarts,
                    constraints,
                    layoutStyle,
                    density,
                    textMeasurer,
                    excludedPages,
                    pageRanges
                )
            )
            // The result is only applied while the session it was computed for is still current.
            val state = viewModel.uiState.value
            // All three generation counters must match and the result must be non-null. A null
            // page applies nothing and reports no error.
            if (state.generation == sessionState.generation &&
                state.layoutGeneration == sessionState.layoutGeneration &&
                state.contentGeneration == sessionState.contentGeneration &&
                page != null
            ) {
                viewModel.applyPage(page.content)
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a load error.
            throw ce
        } catch (e: Exception) {
            // Any other exception, whether thrown by the computation or by applyPage, goes to
            // onLoadError.
            viewModel.onLoadError(e)
        }
    }
}
