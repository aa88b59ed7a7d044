/*
 * Fills a lazy list with one item per training entry, each drawn through ItemListLambda with the
 * selected index, exercise type and item callback. One footer item is appended after them when
 * showFooter is set.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import exercise.Exercise
import training.TrainingEntry

internal class ExerciseRowBuilder(
    val items: List<TrainingEntry>,
    val showFooter: Boolean,
    val selectedIndex: Int,
    val exerciseType: Exercise?,
    val itemContent: (Any?) -> Any?,
    val footerContent: () -> Any?,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val scope = p1 as LazyListScope
        val entries = items
        // With key null, items are keyed by position. contentType comes from ItemLookup over the
        // same entries.
        scope.items(
            count = entries.size,
            key = null,
            contentType = ItemLookup(entries)
        ) { index ->
            ItemListLambda(entries, selectedIndex, exerciseType, itemContent).b(this, index, currentComposer, 0)
        }
        if (showFooter) {
            scope.item { footerContent() }
        }
        return Unit
    }
}
