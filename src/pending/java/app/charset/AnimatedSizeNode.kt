/*
 * Modifier node that holds two animated values: a Dp size seeded from collapsedSize or
 * expandedSize, and a color picked from a TextStyleSet. It draws through a delegated
 * CacheDrawNode. Attaching launches a task and builds the color animation once, and
 * launchAnimations starts two more tasks on the node's coroutine scope. collectInteractions clears
 * expanded before it collects the interaction flow into a list shared with the collector.
 */
package app.charset

import app.animation.AnimatedValue
import app.animation.VectorConverters
import app.converters.ColorConverters
import app.coroutines.BackgroundJob
import app.draw.CacheDrawNode
import androidx.compose.ui.draw.CacheDrawScope
import app.graphics.RalviLinCard
import app.interaction.SessionFlowState
import app.interaction.SessionFlowStateImpl
import app.node.LocalConsumerNode
import app.node.ModifierNode
import app.node.NodeLocals
import app.ui.CollectorBlock
import app.selection.SelectionColors
import app.ui.TextDefaults
import app.serial.mapper.ArrangementSpecs
import app.utils.CoroutineUtils

class AnimatedSizeNode(
    var expandedit: Boolean,
    var xit: Boolean,
    var interactionSource: SessionFlowState,
    var selectedItem: TextStyleSet?,
    var contentTextStyle: RalviLinCard,
    var expandedSize: ArrangementSpecs,
    var collapsedSize: ArrangementSpecs,
) : ModifierNode(), LocalConsumerNode {
    var sizeAnimation: AnimatedValue<*, *>? = null
    var expanded: Boolean = false
    var job: BackgroundJob? = null
    /**
     * Because expanded is still false when this initializer runs, the size state always starts at
     * collapsedSize, whatever expandedit is.
     */
    val sizeState = AnimatedValue(
        if (!expanded || !expandedit) collapsedSize else expandedSize,
        VectorConverters.dpConverter,
    )
    val drawNode: CacheDrawNode

    init {
        // The draw node is delegated so that its drawing runs as part of this node, and drawNode
        // keeps the reference.
        val node = CacheDrawNode(CacheDrawScope(), IndicatorDrawLambda(this, 1))
        delegate(node)
        drawNode = node
    }

    override fun shouldAutoInvalidate(): Boolean {
        return false
    }

    override fun onAttach() {
        // Only this task is kept in job; the tasks started by launchAnimations are not stored.
        job = CoroutineUtils.launch(
            coroutineScope(), null, null, IndicatorAnimationTask(
                this,
                null,
                2
            ),
            3
        )
        // The color animation is built only on the first attach; later attaches keep the existing
        // value.
        if (sizeAnimation == null) {
            var localselectedItem = this.selectedItem
            if (localselectedItem == null) {
                // Without a selectedItem, colors are built from theme and selection values read
                // from node locals.
                localselectedItem = TextFieldColors.colors(
                    NodeLocals.currentValueOf(this, ThemeStyleKey.key) as ThemeTextSettings,
                    NodeLocals.currentValueOf(this, TextDefaults.provider) as SelectionColors,
                )
            }
            // Disabled and error colors take precedence over the focus state
            val color = if (!expandedit) {
                localselectedItem.disabledColor
            } else if (xit) {
                localselectedItem.errorColor
            } else if (expanded) {
                localselectedItem.focusedColor
            } else {
                localselectedItem.unfocusedColor
            }
            // Example: expandedit true, xit false and expanded false pick unfocusedColor, and the
            // converter is built for that color's color space.
            sizeAnimation = AnimatedValue(
                color,
                ColorConverters.converterFactory.invoke(color.colorSpace),
            )
        }
    }

    fun launchAnimations() {
        CoroutineUtils.launch(
            coroutineScope(), null, null, IndicatorAnimationTask(
                this,
                null,
                0
            ),
            3
        )
        CoroutineUtils.launch(
            coroutineScope(), null, null, IndicatorAnimationTask(
                this,
                null,
                1
            ),
            3
        )
    }

    companion object {
        @JvmStatic
        suspend fun collectInteractions(node: AnimatedSizeNode) {
            // expanded is reset before collection starts. The cast requires a
            // SessionFlowStateImpl, and the list is shared with the collector block.
            node.expanded = false
            val interactions = ArrayList<Any>()
            (node.interactionSource as SessionFlowStateImpl).interactions.collect(
                CollectorBlock(
                    6,
                    interactions,
                    node
                )
            )
        }
    }
}
