/*
 * Wraps one paginator chapter load and passes every constructor argument unchanged to loadChapter.
 * The invoke operator builds the load as a suspend lambda, then either runs it directly or hands
 * it with a fixed label to runTraced, depending on whether debug logging is enabled for the
 * performance tag.
 */
package app.reader

import android.util.Log
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import app.perf.runTraced
import app.reader.chapters.ReadingDocumentUiModel
import app.ui.TracedLoad

/** Lays out the first page; with "ReaderPerformance" debug logging on, the load runs traced. */
internal class FirstPageLayout(
    private val source: WindowPaginator,
    private val viewport: ReadingDocumentUiModel,
    private val layoutKey: ReaderLayoutKey,
    private val chapter: Int,
    private val sequence: Long,
    private val textStyle: TextStyle,
    private val theme: Density,
    private val measurer: TextMeasurer,
    private val pageIds: Set<String>,
    private val pages: List<ReaderPageCommand>,
) {
    suspend operator fun invoke(): List<ReaderPageCommand> {
        val load: suspend () -> List<ReaderPageCommand> = {
            source.loadChapter(
                viewport,
                layoutKey,
                chapter,
                sequence,
                textStyle,
                theme,
                measurer,
                pageIds,
                pages
            )
        }
        // This check runs on each invoke, not once at construction.
        return if (!Log.isLoggable("ReaderPerformance", Log.DEBUG)) {
            load()
        } else {
            runTraced(TracedLoad(load, "first_page_layout"))
        }
    }
}
