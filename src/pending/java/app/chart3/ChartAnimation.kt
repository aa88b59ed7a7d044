/*
 * Runs one motion step chosen by animationType, casting animatable to the holder type that this
 * branch expects, so a mismatched pair throws ClassCastException. Type 0 and any unknown type
 * animate a holder's scrollState over a linear tween, type 1 scrolls a ChartScrollState at once,
 * and type 2 settles a draggable state.
 */
package app.chart3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import app.scroll.ChartScrollState
import app.charset.u6_2
import h1.f_2
import kotlinx.coroutines.CoroutineScope

class ChartAnimation(
    private val animatable: Any,
    private val animationSpeed: Float,
    private val animationType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (animationType) {
            // The distance is scaled by 1.3, so a speed of 100 scrolls 130 over the default tween
            // length.
            0 -> (animatable as ScrollHolder).scrollState.animateScrollBy(
                animationSpeed * 1.3f,
                tween(easing = LinearEasing)
            )
            // No animation here: it scrolls by exactly animationSpeed.
            1 -> (animatable as ChartScrollState).scrollBy(animationSpeed)
            2 -> {
                // settle the anchored state towards the target picked for this velocity
                val draggableState = (animatable as u6_2).e
                val previousValue = draggableState.g.value
                val targetValue = draggableState.c(draggableState.f(), animationSpeed, previousValue)
                // If d accepts the computed target, b gets that target; otherwise b gets the value
                // read before. Both calls use Default priority and an f_2 built from the same
                // state and speed.
                if (draggableState.d(targetValue)) {
                    draggableState.b(targetValue, MutatePriority.Default, f_2(draggableState, animationSpeed, null))
                } else {
                    draggableState.b(previousValue, MutatePriority.Default, f_2(draggableState, animationSpeed, null))
                }
            }
            else -> (animatable as ScrollStateHolder).scrollState.animateScrollBy(
                animationSpeed * 1.3f,
                tween(easing = LinearEasing)
            )
        }
    }
}
