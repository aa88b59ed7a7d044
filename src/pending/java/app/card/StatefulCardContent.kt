/*
 * Builds the same card row as CardContent: drag icon, image, localized title, a 4-unit gap,
 * optional config components and a clickable delete box. Before building anything, it also sets
 * visibility.value to Unit. When the skip condition holds, the method returns early after d0, so
 * that write and all of the content are skipped. The delete click action is recreated only when f
 * reports onDelete as changed or V returns the j1.o_2.a object. Otherwise the earlier action is
 * reused.
 */
package app.card

import com.ralvilin.alexander.ralvilin.R

import e2.d0_2
import e2.p0_2
import exercise.Exercise
import app.charset.j9_2
import app.charset.o3_2
import h0.g2_2
import resources.StringResources
import app.reader.screens.UiUtils
import settings.ClickModifiers
import app.ui4.SettingsContentKt2
import app.template.EntityId
import app.theme.ColorTokens
import app.theme.RalviLinColors
import app.ui.theme.AppTypography
import typography.TypographyLocals
import v2.n0_2

class StatefulCardContent(
    val visibility: j1.q1_2<Unit>,
    val card: Exercise,
    val config: EntityId?,
    val onDelete: () -> Unit,
) : (j1.p_2, Int) -> Unit {
    override fun invoke(composer: j1.p_2, changed: Int) {
        val composerImpl = composer as j1.r_2
        // Example: changed = 2 or 6 masks to 2 and returns early if I() is true; any other masked
        // value (0, 1, 3) goes on to the write below.
        if ((changed and 3) == 2 && composerImpl.I()) {
            composerImpl.d0()
            return
        }
        // Written on every composition of this content
        visibility.value = Unit

        // This j0 call is followed by the final q(false) of the method.
        composerImpl.j0(-1970957373)
        val modifier = x1.q_2.a
        val dragIconModifier = n0_2.f(modifier, "dragIcon")
        val dragIcon = d1.j_2.a()
        val localColors = ColorTokens.shapes
        o3_2.b(dragIcon, "", dragIconModifier, (composerImpl.j(localColors) as RalviLinColors).onSurface, composerImpl, 48, 0)

        // Card Image
        val cardImageModifier = n0_2.f(modifier, "cardImage")
        b0.p_2.c(d3.b_2.a(UiUtils.imageResId(card), 0, composerImpl), null, cardImageModifier, null, null, 0.0f, null, composerImpl, 56, 120)

        val titleModifier = n0_2.f(modifier, "titleText")
        val title = StringResources.localizedString(UiUtils.titleResId(card), composerImpl)
        val textColor = (composerImpl.j(localColors) as RalviLinColors).onSurface
        val titleStyle = (composerImpl.j(TypographyLocals.LocalTypography) as AppTypography).titleStyle
        val textAlign = t3.x_2.e
        j9_2.c(title, titleModifier, textColor, 0L, null, null, 0L, t3.x_2(textAlign), 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 130040)

        // The same 4f value sets the gap passed to h0.d_2.f and the first size argument of
        // h0.d_2.w on the delete icon.
        val spacing = 4f
        h0.d_2.f(composerImpl, g2_2.g(modifier, spacing))

        // Config if present
        val config = this.config
        if (config != null) {
            composerImpl.j0(-1970148770)
            SettingsContentKt2.ConfigComponents(n0_2.f(modifier, "configComponents"), config, composerImpl, 0)
            composerImpl.q(false)
        } else {
            // The empty branch still makes the j0 and q(false) calls, with its own key, so the
            // call count matches the non-null path.
            composerImpl.j0(-1969992654)
            composerImpl.q(false)
        }

        // Delete button
        val deleteBackground = b0.p_2.h(modifier, d0_2.h, p0_2.b)
        val onDelete = this.onDelete
        val onDeleteChanged = composerImpl.f(onDelete)
        var clickAction = composerImpl.V()
        // Identity comparison with j1.o_2.a. If f returns false and V gives any other object, that
        // object becomes the click action unchanged.
        if (onDeleteChanged || clickAction === j1.o_2.a) {
            clickAction = IndexedAction(0, onDelete)
            composerImpl.u0(clickAction)
        }
        @Suppress("UNCHECKED_CAST")
        val deleteModifier = n0_2.f(ClickModifiers.noRippleClickable(deleteBackground, false, false, null, clickAction as () -> Unit, 15), "deleteIcon")

        // Emits a box node that holds the delete icon
        val measurePolicy = h0.p_2.d(x1.c_2.f, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = m20.b_2.s(composerImpl, deleteModifier)
        val nodeFactory = x2.i_2.b
        // Continuing needs a non-null composerImpl.a; when it is null, j1.t_2.r is called and then
        // a NullPointerException is thrown.
        if (composerImpl.a == null) {
            j1.t_2.r()
            throw NullPointerException()
        }
        composerImpl.n0()
        // When S is true, a node is built from nodeFactory through k; otherwise x0 is called.
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.x0()
        }
        j1.t_2.B(x2.i_2.g, composerImpl, measurePolicy)
        j1.t_2.B(x2.i_2.f, composerImpl, localMap)
        j1.t_2.q(composerImpl, compositeKeyHash, x2.i_2.j)
        j1.t_2.x(composerImpl, x2.i_2.k)
        j1.t_2.B(x2.i_2.d, composerImpl, materializedModifier)
        val deleteIconModifier = h0.d_2.w(modifier, spacing, 0.0f, 2)
        o3_2.b(d1.g_2.a(), StringResources.localizedString(R.string.action_delete, composerImpl), deleteIconModifier, (composerImpl.j(localColors) as RalviLinColors).onSurface, composerImpl, 384, 0)
        // q(true) follows the n0 that opened the delete box; q(false) then follows the j0 at the
        // start.
        composerImpl.q(true)
        composerImpl.q(false)
    }
}
