/*
 * Holds two Compose content bodies, picked by caseIndex. Case 0 measures the BoxWithConstraints
 * width and lays out a main section, a divider and an action section. Any other index emits a
 * fixed-size box with a single child. Each body gets the composer and the change flags through the
 * untyped invoke arguments. It decides whether it may skip, then emits layout nodes directly
 * through the composer. The value given at construction goes to the dividers and to the box's
 * child.
 */
package app.recommendation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.Dividers
import theme.Dimens

class ComposeContentLambda(
    private val value: Long,
    private val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Always returns Unit. For case 0, p1 must be a BoxWithConstraintsScope. For both cases, p2
     * must be the Composer and p3 the Int change flags, otherwise the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val result = Unit
        when (caseIndex) {
            0 -> BoxWithConstraintsContent(p1, p2, p3)
            else -> BackgroundBoxContent(p2, p3)
        }
        return result
    }

    private fun BoxWithConstraintsContent(p1: Any?, p2: Any?, p3: Any?) {
        val modifier = Modifier
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // When bits 1–2 are clear, nothing is known yet about the scope, so the composer compares
        // it and records 4 if it changed or 2 if it is the same.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // Flags of 18 give 18 & 19 = 18, so this is false and the body may skip. Flags of 4 give
        // 0, so it is true.
        val parametersChanged = (changed and 0x13) != 18
        // Bit 0 is the force flag. When this returns false, the body goes straight to
        // skipToGroupEnd and keeps the nodes it emitted last time.
        val shouldExecute = composer.shouldExecute(parametersChanged, changed and 1)
        val applier = composer.applier
        if (shouldExecute) {
            val fontScale = composer.consume(LocalDensity).fontScale
            // Narrow widths stack the content in a column, wider ones lay it out in a row
            val rowWidth = 280 * (if (fontScale < 1.0f) 1.0f else fontScale)
            // The threshold never drops below 280dp. At fontScale 1.3 it is 364dp, so a 340dp box
            // uses the column. At fontScale 0.85 it stays at 280dp.
            val comparison = scope.maxWidth.compareTo(Dp(rowWidth))
            if (comparison < 0) {
                // Each branch opens a replace group with its own key, so switching between column
                // and row replaces the emitted nodes instead of reusing the other branch's ones.
                composer.startReplaceGroup(-1087283018)
                val columnModifier = h0.g2_2.e(modifier, 1.0f)
                val alignment = x1.c_2.o
                val measurePolicy = h0.v_2.a(Arrangement.spacedBy(12.dp), alignment, composer, 54)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(columnModifier)
                val factory = ComposeUiNode.Constructor
                if (applier !is Applier<*>) {
                    j1.t_2.r()
                }
                // On first composition a node is created from ComposeUiNode.Constructor. On
                // recomposition the existing node is reused, and the setters below update its
                // measure policy, locals, key hash and modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                j1.t_2.B(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                j1.t_2.B(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                j1.t_2.q(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                j1.t_2.x(composer, x2.i_2.k)
                j1.t_2.B(ComposeUiNode.SetModifier, composer, materialized)
                // Children composed before endNode belong to this node, in this order: main
                // section, horizontal divider, action section.
                Sections.MainSection(h0.g2_2.e(modifier, 1.0f), alignment, composer, 54, 0)
                Dividers.Horizontal(0.0f, 0, 3, value, composer, null)
                Sections.ActionSection(null, true, composer, 48, 1)
                // endNode has to pair with startReusableNode and come before endReplaceGroup, or
                // the composer's groups become unbalanced.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1086853451)
                val rowModifier = h0.g2_2.e(modifier, 1.0f)
                val spacing = 12f
                val arrangement = Arrangement.spacedBy(spacing.dp)
                val rowPolicy = h0.b2_2.a(arrangement, x1.c_2.l, composer, 54)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(rowModifier)
                val factory = ComposeUiNode.Constructor
                if (applier !is Applier<*>) {
                    j1.t_2.r()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                j1.t_2.B(setMeasurePolicy, composer, rowPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                j1.t_2.B(setLocals, composer, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                j1.t_2.q(composer, keyHash, setKeyHash)
                val applyNode = x2.i_2.k
                j1.t_2.x(composer, applyNode)
                val setModifier = ComposeUiNode.SetModifier
                j1.t_2.B(setModifier, composer, materialized)
                if (!(1.0f > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill gives the main section all the width left after the
                // inner node that follows.
                Sections.MainSection(LayoutWeightElement(1.0f, true), null, composer, 0, 2)
                // A second node nested inside the row holds the vertical divider and the action
                // section. It reuses the outer factory and setters.
                val innerModifier = h0.d_2.o(modifier)
                val innerPolicy = h0.b2_2.a(Arrangement.spacedBy(spacing.dp), x1.c_2.k, composer, 6)
                val innerKeyHash = composer.compositeKeyHashCode.hashCode()
                val innerLocalMap = composer.currentCompositionLocalMap
                val innerMaterialized = composer.materializeModifier(innerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                j1.t_2.B(setMeasurePolicy, composer, innerPolicy)
                j1.t_2.B(setLocals, composer, innerLocalMap)
                j1.t_2.q(composer, innerKeyHash, setKeyHash)
                j1.t_2.x(composer, applyNode)
                j1.t_2.B(setModifier, composer, innerMaterialized)
                Dividers.Vertical(h0.g2_2.b, 0.0f, value, composer, 6)
                Sections.ActionSection(h0.g2_2.r(modifier, 110f), false, composer, 6, 2)
                // The first endNode closes the inner node and the second closes the outer row.
                // Dropping or reordering either one breaks the nesting.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * There is no scope argument here, so only bits 0 and 4 are checked. Flags of 16 give false
     * and allow skipping, while 17 forces execution because its low bit is set.
     */
    private fun BackgroundBoxContent(p2: Any?, p3: Any?) {
        val modifier = Modifier
        val composer = p2 as Composer
        val changed = p3 as Int
        val parametersChanged = (changed and 0x11) != 16
        if (composer.shouldExecute(parametersChanged, changed and 1)) {
            // The same 20f goes into the outer box modifier, together with Dimens.itemHeight, and
            // into the child's modifier.
            val size = 20f
            val boxModifier = h0.g2_2.n(modifier, size, Dimens.itemHeight)
            val measurePolicy = h0.p_2.d(x1.c_2.f, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                j1.t_2.r()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            j1.t_2.B(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            j1.t_2.B(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            j1.t_2.q(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            j1.t_2.x(composer, x2.i_2.k)
            j1.t_2.B(ComposeUiNode.SetModifier, composer, materialized)
            val innerModifier = h0.g2_2.m(modifier, size)
            val shape = p0.g_2.a
            // The box's only child is built from value and shape.
            h0.p_2.a(b0.p_2.h(innerModifier, value, shape), composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
