package ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.dialog.params.PracticeAction

/**
 * Content of a grid item: mode 0 shows the add-training card, any other mode the add-training button.
 */
fun itemsContent(
    mode: Int,
    onAction: (PracticeAction) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { _ ->
    when (mode) {
        // The grid index passed to the lambda is ignored, so every item built from this content
        // renders the same control for a given mode.
        0 -> {
            AddTrainingCard(onClick = { onAction(PracticeAction.CreateTrainingClick) })
        }
        else -> {
            AddTrainingButton(onClick = { onAction(PracticeAction.AddTrainingClick) })
        }
    }
}
