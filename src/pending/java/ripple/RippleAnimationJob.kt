/*
 * Holds one of two jobs: animating a highlight layer's alpha to a target with a spec, or driving a
 * frame-based animation on every frame. Each constructor fills only the fields its own method
 * needs. So animate works only on a job built with a layer, and runLoop only on one built with a
 * FrameDrivenAnimation; otherwise the non-null assertions throw.
 */
package ripple

import androidx.compose.animation.core.AnimationSpec
import animation.FrameDrivenAnimation
import animation.durationScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.reader.paging.BitmapDrawer
import runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext

internal class RippleAnimationJob private constructor(
    private val layer: HighlightLayer?,
    private val targetAlpha: Float,
    private val animationSpec: AnimationSpec<Float>?,
    private val animation: FrameDrivenAnimation?,
) {

    constructor(layer: HighlightLayer, targetAlpha: Float, animationSpec: AnimationSpec<Float>) :
        this(layer, targetAlpha, animationSpec, null)

    constructor(animation: FrameDrivenAnimation) : this(null, 0f, null, animation)

    // Animates the layer's alpha towards the target value.
    suspend fun animate() {
        layer!!.animatedAlpha.animateTo(
            targetAlpha,
            animationSpec!!,
        )
    }

    // Runs a frame callback on every frame while the scope stays active.
    suspend fun runLoop(animationScope: CoroutineScope) {
        // The duration scale is read once from the scope's context and passed to every frame
        // callback.
        val durationScale = animationScope.coroutineContext.durationScale

        // Each pass suspends until the next frame. The loop ends only when the scope is no longer
        // active.
        while (animationScope.isActive) {
            coroutineContext.monotonicFrameClock.withFrameNanos(
                BitmapDrawer(
                    animation!!,
                    durationScale,
                    1,
                ),
            )
        }
    }
}
