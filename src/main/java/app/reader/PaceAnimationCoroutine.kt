package app.reader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.math.abs

// Jumps straight to the target index, or for a neighbouring index first animates the value down to 0;
// the value is back at 1 when done.
suspend fun PaceAnimationCoroutine(speeds: List<Int>, targetIndex: Int, adjacentOnly: Boolean, animated: Boolean, speedAnimatable: Animatable<Float, AnimationVector1D>, indexState: MutableIntState, runningState: MutableState<Boolean>) {
    // The current index is clamped before comparing, so an index left stale by a shorter list
    // cannot escape its bounds.
    indexState.intValue = indexState.intValue.coerceIn(0, speeds.lastIndex)
    // A request made while an animation runs is dropped, not queued.
    if (runningState.value || indexState.intValue == targetIndex) return
    if (!adjacentOnly || !animated || abs(indexState.intValue - targetIndex) != 1) {
        indexState.intValue = targetIndex.coerceIn(0, speeds.lastIndex)
        speedAnimatable.snapTo(1f)
        return
    }
    // The flag is set before suspending so that concurrent calls return early.
    runningState.value = true
    try {
        speedAnimatable.animateTo(0f, tween(100))
        indexState.intValue = targetIndex.coerceIn(0, speeds.lastIndex)
    } finally {
        speedAnimatable.snapTo(1f)
        runningState.value = false
    }
}
