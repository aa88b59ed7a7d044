/*
 * Lazy-list item content that renders one ConfigTemplate as an ExerciseCard for a fixed exercise,
 * binding the card's selection callback to the row index.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import exercise.Exercise
import app.strings.StringResources
import app.template.ConfigTemplate

class DragAndDropRowContent(
    private val exercise: Exercise,
    private val action: (Int) -> Unit
) : @Composable LazyItemScope.(Int, ConfigTemplate<*>) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        template: ConfigTemplate<*>
    ) {
        val config = template.config
        val titleRes = template.defaultTitleRes
        // Uses the resolved default title resource when one is set, and falls back to
        // template.title if there is none or it resolves to null.
        val resolvedTitle = (if (titleRes != null) {
            StringResources.resolve(titleRes.toInt())
        } else {
            null
        }) ?: template.title

        val color = template.color

        // Keeps the same lambda across recompositions until action or index changes, so row 3
        // always calls action(3).
        val optionState: () -> Unit = remember(action, index) {
            { action(index) }
        }

        ExerciseCard(
            color = color,
            exercise = exercise,
            config = config,
            optionSelected = optionState,
            title = resolvedTitle
        )
    }
}
