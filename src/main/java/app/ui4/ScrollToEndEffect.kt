/*
 * Each time the in-progress training state changes, waits 200 ms, then jumps the list to the item
 * just before the next exercise.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.training.data.TrainingState
import kotlinx.coroutines.delay

@Composable
fun ScrollToEndEffect(
    trainingState: TrainingState.InProgress,
    listState: LazyListState
) {
    LaunchedEffect(trainingState) {
        delay(200)
        val targetIndex = trainingState.nextExerciseIndex - 1
        // A next index of 0 gives -1, so the list falls back to the first item.
        if (targetIndex < 0) {
            listState.scrollToItem(0)
        } else {
            listState.scrollToItem(targetIndex)
        }
    }
}
