package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.training.data.TrainingState

/**
 * Adds one item per training data entry of the given state.
 *
 * @param inProgress The currently active training state.
 * @param content Callback handed to each item.
 */
internal fun LazyListScope.PieLegendRow(
    inProgress: TrainingState.InProgress,
    content: (Int) -> Unit,
) {
    // Read once, so every item is built from the same list that items() receives.
    val trainingData = inProgress.trainingData

    // One lazy item per entry; each item gets the whole InProgress state and the same content
    // callback.
    items(trainingData) { item ->
        TrainingDataItem(item, inProgress, content)
    }
}
