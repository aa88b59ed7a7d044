/*
 * Turns a list of ReaderBlock entries into lazy-list rows. The class is itself a LazyListScope
 * receiver function, so a lazy list can take an instance as its content. It keeps no state of its
 * own: each row forwards the same constructor values, plus that row's position, to
 * PageItemContent, and all click, selection and measurement state lives in the passed-in holders.
 */
package app.reader

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import app.dispatch.ListQueryFunction
import app.reader.chapters.ReadingDocumentUiModel

// LazyColumn content builder: registers one item per rendered block.
class ReaderListContent(
    // The flat list of rendered blocks.
    private val items: List<ReaderPageFactory.ReaderBlock>,
    private val listState: ReadingDocumentUiModel,
    private val itemIndex: Int,
    private val textStyle: TextStyle,
    private val onTextExpand: (Any?) -> Unit,
    private val maxChars: MutableState<Any?>,
    private val onTextMeasured: LazyListState,
    private val maxHeightPx: Int,
    private val fontMap: Map<Any?, Any?>,
    private val selectionRef: MutableState<Any?>,
    private val textSelection: MutableState<Any?>,
    private val onClickState: MutableIntState,
    private val onLongClickState: MutableIntState,
) : (LazyListScope) -> Unit {
    /**
     * Registers exactly items.size rows, so an empty list registers none. Each row's lambda gets
     * its index, and PageItemContent receives the whole items list along with that index rather
     * than a single block.
     */
    override fun invoke(scope: LazyListScope) {
        // Item keys are derived from the blocks.
        scope.items(items.size, ListQueryFunction(items, 5)) { index ->
            PageItemContent(
                items,
                listState,
                itemIndex,
                textStyle,
                onTextExpand,
                maxChars,
                onTextMeasured,
                maxHeightPx,
                fontMap,
                selectionRef,
                textSelection,
                onClickState,
                onLongClickState,
                index,
            )
        }
    }
}
