/*
 * Base for ripple nodes that keep one highlight layer and a pixel radius, and leave individual
 * press ripples to subclasses. updateSize records the size, derives targetRadius, then replays
 * every interaction held in pressInteractions and clears them. draw paints the content first, then
 * the highlight circle, then the subclass ripples on top.
 */
package ripple

import collection.CounterState
import app.coroutine.SuspendBlock
import drawscope.clipRect
import filters.WorkProcessor
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.foundation.interaction.InteractionSource
import interaction.PressCancel
import androidx.compose.foundation.interaction.PressInteraction
import interaction.PressRelease
import interaction.PressStart
import kotlinx.coroutines.launch
import node.CompositionLocalConsumerNode
import androidx.compose.ui.graphics.drawscope.DrawContext
import node.DrawNode
import node.LayoutAwareNode
import node.requireLayoutNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import unit.toSize

/**
 * Base node for ripple effects: draws the highlight layer, tracks the node size and forwards
 * press interactions to [addRipple] and [endRipples].
 */
internal abstract class AbstractRippleNode(
    val interactionSource: InteractionSource,
    val bounded: Boolean,
    val radius: Dp,
    val color: ColorProducer,
    val configuredColor: () -> Any,
) : WorkProcessor(),
    CompositionLocalConsumerNode,
    DrawNode,
    LayoutAwareNode {
    /**
     * Highlight layer drawn beneath the press ripples; while it is null, draw paints only the
     * content and the subclass ripples.
     */
    var ripple: HighlightLayer? = null
    /**
     * Ripple radius in pixels, derived in updateSize; it stays 0 until then.
     */
    var targetRadius = 0f
    var sizeKnown = false
    var rippleSize = Size.Zero

    /**
     * Interactions handled on the next updateSize, once size and radius are known, then cleared.
     */
    val pressInteractions = CounterState<PressInteraction>()

    override fun shouldAutoInvalidate(): Boolean = false

    override fun resetRipple() {
        coroutineScope.launch(block = SuspendBlock(this, null, 20))
    }

    fun handlePressInteraction(pressInteraction: PressInteraction) {
        // Release and cancel both end all ripples; any other interaction type matches no branch
        // and is ignored.
        when (pressInteraction) {
            is PressStart -> {
                addRipple(pressInteraction, rippleSize, targetRadius)
            }
            is PressRelease -> {
                endRipples()
            }
            is PressCancel -> {
                endRipples()
            }
        }
    }

    override fun draw(drawContext: DrawContext) {
        with(drawContext) {
            drawContent()
            val layer = ripple
            if (layer != null) {
                val radiusPx = targetRadius
                val baseColor = color()
                val alpha = layer.animatedAlpha.value
                // A fully transparent layer is skipped rather than drawn.
                if (alpha > 0f) {
                    val layerColor = baseColor.copy(alpha = alpha)
                    if (layer.bounded) {
                        clipRect { drawCircle(layerColor, radiusPx) }
                    } else {
                        drawCircle(layerColor, radiusPx)
                    }
                }
            }
            // Subclass ripples are drawn after the highlight, so they appear above it.
            drawRipples(drawContext)
        }
    }

    override fun updateSize(newSize: IntSize) {
        sizeKnown = true
        val density = requireLayoutNode().density
        rippleSize = newSize.toSize()
        // An unspecified radius is NaN and is derived from the size. For a 300x400 node the
        // diagonal is 500 and half is 250; a bounded ripple adds BoundedRippleExtraRadius in
        // pixels, and an unbounded one uses 250 as is. A specified radius is converted to pixels
        // with the node's density.
        targetRadius = if (radius.value.isNaN()) {
            // Half of the diagonal, plus an extra margin for bounded ripples.
            val halfDiagonal = Offset(rippleSize.width, rippleSize.height).getDistance() / 2.0f
            if (bounded) {
                halfDiagonal + with(density) { BoundedRippleExtraRadius.toPx() }
            } else {
                halfDiagonal
            }
        } else {
            with(density) { radius.toPx() }
        }

        // Replayed after the radius is set, so addRipple gets the current size and radius.
        pressInteractions.forEach { handlePressInteraction(it) }
        pressInteractions.clear()
    }

    /**
     * Starts a ripple for [pressStart] within [boundedSize], using [radius] in pixels.
     */
    abstract fun addRipple(pressStart: PressStart, boundedSize: Size, radius: Float)

    /**
     * Called when a press is released or cancelled.
     */
    abstract fun endRipples()

    /**
     * Draws the ripples of this node.
     */
    abstract fun drawRipples(drawContext: DrawContext)
}
