/*
 * Builds one card row in a fixed order: a drag icon, the card's image, its localized title, a
 * 4-unit gap, the config components when config is non-null, and a clickable box holding a delete
 * icon. Colours come from ColorTokens.shapes and the title style from
 * TypographyLocals.LocalTypography, each read through composerImpl.j. When the skip condition
 * holds, only d0 runs and none of this content is built. The delete click action is rebuilt only
 * when f reports onDelete as changed or V returns j1.o_2.a.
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

class CardContent(
    val card: Exercise,
    val config: EntityId?,
    val onDelete: () -> Unit,
) : (j1.p_2, Int) -> Unit {
    override fun invoke(composer: j1.p_2, changed: Int) {
        val composerImpl = composer as j1.r_2
        // Worked values: changed = 6 gives 6 and 3 = 2, so d0 runs if I() is also true; with
        // changed = 0 or 3 the content is always built.
        if ((changed and 3) == 2 && composerImpl.I()) {
            composerImpl.d0()
        } else {
            // This j0 call is followed by the q(false) call that ends the else branch.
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

            // spacing is used twice: for the gap passed to h0.d_2.f and as the first size argument
            // of h0.d_2.w on the delete icon.
            val spacing = 4f
            h0.d_2.f(composerImpl, g2_2.g(modifier, spacing))

            // Config if present
            val config = this.config
            if (config != null) {
                composerImpl.j0(-1970148770)
                SettingsContentKt2.ConfigComponents(n0_2.f(modifier, "configComponents"), config, composerImpl, 0)
                composerImpl.q(false)
            } else {
                composerImpl.j0(-1969992654)
                composerImpl.q(false)
            }

            // Delete button
            val deleteBackground = b0.p_2.h(modifier, d0_2.h, p0_2.b)
            val onDelete = this.onDelete
            val onDeleteChanged = composerImpl.f(onDelete)
            var clickAction = composerImpl.V()
            // The === check compares identity with j1.o_2.a. When neither condition holds, the
            // value from V is reused, so an onDelete that f does not report as changed keeps the
            // same click action object.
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
            // The box is emitted only when composerImpl.a is non-null; otherwise j1.t_2.r runs and
            // a NullPointerException is thrown.
            if (composerImpl.a == null) {
                j1.t_2.r()
                throw NullPointerException()
            }
            composerImpl.n0()
            // S chooses between building the node from nodeFactory with k and calling x0 instead.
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
            // q(true) follows the n0 call that opened the delete box, before the outer q(false).
            composerImpl.q(true)
            composerImpl.q(false)
        }
    }
}
