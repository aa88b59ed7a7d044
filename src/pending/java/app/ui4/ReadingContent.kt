/*
 * Draws the note editor for one exercise and keeps its edit state in the composer. Variant 0 only
 * adds a full-width container in the palette surface colour and passes content, state and
 * onDismiss unchanged to a new ReadingContent with variant 1, where all layout and state live.
 * There the typed text and the chosen MarkerColor are two states made from StateFactories(14) and
 * StateFactories(15). The avatar, the text field, the swatches and the save handler all read those
 * two states. Layout nodes close in nesting order: the swatch row closes before the cancel box
 * opens, and the column closes last.
 */
package app.ui4

import actions.ItemAction
import dramerex.tq_2
import com.applovin.impl.z8_2
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import app.charset.c9_2
import app.charset.l8_2
import app.charset.x8_2
import handlers.StateAction
import handlers.StateSetter
import androidx.compose.runtime.State as y3_2
import palette.MarkerColor
import app.reader.screens.UiUtils
import state.StateFactories
import theme.FieldBackgroundLight
import theme.LocalColorPalette
import app.theme.RalviLinColors
import app.ui.theme.AppTypography
import app.ui.theme.RalviLinTypography

/**
 * Composable content of the note editor. Variant 0 wraps variant 1 in a surface;
 * variant 1 lays out the initials avatar, the text field, the colour swatches and
 * the save and cancel buttons.
 */
class ReadingContent(
    @JvmField val content: i10.e_2<Any?, Any?, Any?>,
    @JvmField val state: Exercise,
    @JvmField val onDismiss: i10.a_2<Any?>,
    @JvmField val variant: Int
) : i10.e_2<Any?, Any?, Any?> {

    /**
     * Both branches cast the arguments to the composer and an Int mask, and return Unit whether or
     * not anything was drawn.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val baseModifier = x1.q_2.a
        when (variant) {
            0 -> {
                val composer = composerArg as j1.r_2
                val changed = changedArg as Int
                // The second argument is false only when the low two bits of changed equal 2; for
                // example, changed = 2 gives 2 and 3 = 2. When a0 returns false, d0 runs instead
                // of the container.
                if (composer.a0(changed and 1, (changed and 3) != 2)) {
                    // The child lambda is a new ReadingContent with variant 1, wrapped by r1.g_2.e
                    // under a fixed key; the surface colour is read through j from
                    // LocalColorPalette.
                    l8_2.a(h0.g2_2.e(baseModifier, 1.0f), null, (composer.j(LocalColorPalette) as RalviLinColors).surface,
                            0L, 0.0f, 0.0f, null,
                            r1.g_2.e(2141538173, ReadingContent(content, state, onDismiss, 1), composer), composer, 12582918, 122)
                } else {
                    composer.d0()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as j1.r_2
                val changed = changedArg as Int
                val shouldCompose = composer.a0(changed and 1, (changed and 3) != 2)
                val applier = composer.a
                if (shouldCompose) {
                    val fillWidth = h0.g2_2.e(baseModifier, 1.0f)
                    val columnModifier = h0.d_2.u(b2.k.c(fillWidth, p0.g_2.c(20)), 16f)
                    val columnPolicy = h0.v_2.a(h0.j_2.c, x1.c_2.o, composer, 48)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = m20.b_2.s(composer, columnModifier)
                    val nodeFactory = x2.i_2.b
                    // With a null a, t_2.r is called and a NullPointerException is thrown before
                    // any node starts.
                    if (applier == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    // Opens the column node: a new node from nodeFactory when S is true, otherwise
                    // x0. The setters then apply policy, locals, key hash, hook and modifier in
                    // this order, a sequence the row and the box repeat.
                    composer.n0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.x0()
                    }
                    val setMeasurePolicy = x2.i_2.g
                    j1.t_2.B(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = x2.i_2.f
                    j1.t_2.B(setLocals, composer, columnLocals)
                    val setKeyHash = x2.i_2.j
                    j1.t_2.q(composer, columnKeyHash, setKeyHash)
                    val modifierHook = x2.i_2.k
                    j1.t_2.x(composer, modifierHook)
                    val setModifier = x2.i_2.d
                    j1.t_2.B(setModifier, composer, columnMaterialized)

                    // The factory is built and stored with u0 only when the slot holds the
                    // sentinel j1.o_2.a, so later passes reuse the same StateFactories(14) object;
                    // the colour factory below works the same way.
                    var textFactory = composer.V()
                    val empty = j1.o_2.a
                    if (textFactory === empty) {
                        textFactory = StateFactories(14)
                        composer.u0(textFactory)
                    }
                    val textState = u1.m_2.d(arrayOf<Any>(), textFactory as i10.a_2<*>, composer, 48) as j1.q1_2
                    var colorFactory = composer.V()
                    if (colorFactory === empty) {
                        colorFactory = StateFactories(15)
                        composer.u0(colorFactory)
                    }
                    val colorState: y3_2 = u1.m_2.d(arrayOf<Any>(), colorFactory as i10.a_2<*>, composer, 48) as j1.q1_2
                    // The avatar tint follows the selected swatch, as both go through
                    // SwatchColors.colorOf.
                    val avatarColor = SwatchColors.colorOf(colorState.value as MarkerColor)

                    // Without text of its own the avatar shows the first letter of the exercise title.
                    composer.j0(1073716985)
                    // A non-blank text goes to the avatar whole, so typing "ab" shows "ab"; only
                    // blank text such as "  " falls back to the uppercased first character of the
                    // title.
                    var initials = textState.value as String
                    if (initials.isBlank()) {
                        initials = he.f0_2.a0(UiUtils.exerciseTitleRes(state), composer).firstOrNull().toString().uppercase()
                    }
                    composer.q(false)
                    Avatars.letterAvatar(null, avatarColor, initials, composer, 0, 1)
                    val gap = 8f
                    h0.d_2.f(composer, h0.g2_2.g(baseModifier, gap))

                    // The same p_2.p check later picks the cancel outline colour.
                    val fieldColor = if (b0.p_2.p(composer)) e2.p0_2.e(4280822056L) else FieldBackgroundLight
                    val text = textState.value as String
                    val fontSize = (composer.j(AppTypography) as RalviLinTypography).bodyMedium.a.b
                    val textColor = (composer.j(LocalColorPalette) as RalviLinColors).onSurface
                    val fontWeight = m3.l0_2.f
                    val textStyle = i3.f1_2(textColor, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null)
                    val fieldColors = x8_2.c(fieldColor, fieldColor, fieldColor, composer)
                    // onTextChange is rebuilt when f reports textState as changed or the slot
                    // holds the sentinel, so the stored StateSetter captures the textState of this
                    // pass.
                    val textChanged = composer.f(textState)
                    var onTextChange = composer.V()
                    if (textChanged || onTextChange === empty) {
                        onTextChange = StateSetter(textState, 19)
                        composer.u0(onTextChange)
                    }
                    c9_2.a(text, onTextChange as i10.c_2<*, *>, null, false, textStyle, ReadingSingletons.fieldLabel, null, null,
                            null, 0, 0, null, fieldColors, composer, 1572864, 0, 4194204)

                    // The row shares the 8f gap with the spacers and reuses the column's node
                    // factory and setters.
                    val rowModifier = h0.d_2.u(z8_2.p(baseModifier, gap, composer, baseModifier, 1.0f), 4f)
                    val rowPolicy = h0.b2_2.a(h0.j_2.f, x1.c_2.l, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = m20.b_2.s(composer, rowModifier)
                    composer.n0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(setMeasurePolicy, composer, rowPolicy)
                    j1.t_2.B(setLocals, composer, rowLocals)
                    tq_2.x(rowKeyHash, composer, setKeyHash, composer, modifierHook)
                    j1.t_2.B(setModifier, composer, rowMaterialized)

                    // One clickable swatch per marker colour; the selected one gets a dark border.
                    composer.j0(-2110961522)
                    val rectangle = e2.p0_2.b
                    for (color in MarkerColor.entries) {
                        val swatchSize = h0.g2_2.m(baseModifier, b9.p_2.n(R.dimen.icon_size_extra_small, composer))
                        val borderWidth = 2f
                        // The entry equal to colorState.value gets border e2.d0_2.c; every other
                        // entry gets e2.d0_2.k.
                        val borderColor = if (color == colorState.value as MarkerColor) e2.d0_2.c else e2.d0_2.k
                        val circle = p0.g_2.a
                        val swatchModifier = b0.p_2.h(b2.k.c(b0.p_2.k(swatchSize, borderWidth, borderColor, circle), circle),
                                SwatchColors.colorOf(color), rectangle)
                        // Plain or evaluates both d and f on every iteration, whatever the first
                        // result; the ordinal ties the cached handler to this swatch's entry.
                        val selectionChanged = composer.d(color.ordinal) or composer.f(colorState)
                        var onSelect = composer.V()
                        if (selectionChanged || onSelect === empty) {
                            // Each ItemAction captures its own loop color together with the shared
                            // colorState.
                            onSelect = ItemAction(22, color, colorState)
                            composer.u0(onSelect)
                        }
                        h0.p_2.a(Clicks.clickableArea(swatchModifier, false, false, null, onSelect as i10.a_2<*>, 15), composer, 0)
                    }
                    // q(false) ends the swatch group opened by j0, then q(true) closes the row.
                    composer.q(false)
                    composer.q(true)

                    h0.d_2.f(composer, h0.g2_2.g(baseModifier, gap))
                    val horizontalPadding = 24f
                    // Save and cancel share the 24f horizontal padding and a g_2.b(25) shape.
                    val buttonShapeModifier = b2.k.c(h0.d_2.w(h0.g2_2.e(baseModifier, 1.0f), horizontalPadding, 0.0f, 2),
                            p0.g_2.b(25))
                    val saveModifier = b0.p_2.h(buttonShapeModifier,
                            (composer.j(LocalColorPalette) as RalviLinColors).primary, rectangle)
                    // onSave is rebuilt when content, textState or colorState changes, so
                    // StateAction gets those of this pass; it is the only handler here given
                    // content and both states.
                    val saveChanged = composer.f(content) or composer.f(textState) or composer.f(colorState)
                    var onSave = composer.V()
                    if (saveChanged || onSave === empty) {
                        onSave = StateAction(content, textState, colorState, 25)
                        composer.u0(onSave)
                    }
                    b9.p_2.h(onSave as i10.a_2<*>, saveModifier, false, null, null, null, ReadingSingletons.saveLabel, composer,
                            805306368, 508)

                    h0.d_2.f(composer, h0.g2_2.g(baseModifier, gap))
                    val cancelPadding = h0.d_2.w(baseModifier, horizontalPadding, 0.0f, 2)
                    val outlineWidth = 1f
                    val outlineColor = if (b0.p_2.p(composer)) e2.d0_2.g else e2.d0_2.f
                    val outline = b0.p_2.a(outlineColor, outlineWidth)
                    val cancelShape = p0.g_2.b(25)
                    val cancelModifier = b0.p_2.l(cancelPadding, outline.a, outline.b, cancelShape)
                    val boxPolicy = h0.p_2.d(x1.c_2.b, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = m20.b_2.s(composer, cancelModifier)
                    val boxNodeFactory = x2.i_2.b
                    composer.n0()
                    if (composer.S) {
                        composer.k(boxNodeFactory)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(x2.i_2.g, composer, boxPolicy)
                    j1.t_2.B(x2.i_2.f, composer, boxLocals)
                    j1.t_2.q(composer, boxKeyHash, x2.i_2.j)
                    j1.t_2.x(composer, x2.i_2.k)
                    j1.t_2.B(x2.i_2.d, composer, boxMaterialized)
                    // The cancel fill uses e2.d0_2.k, the same value as an unselected swatch
                    // border.
                    val cancelFill = b0.p_2.h(h0.g2_2.e(baseModifier, 1.0f), e2.d0_2.k, rectangle)
                    val dismissChanged = composer.f(onDismiss)
                    var onCancel = composer.V()
                    if (dismissChanged || onCancel === empty) {
                        // CallbackAction is built from onDismiss alone and receives neither edit
                        // state.
                        onCancel = CallbackAction(10, onDismiss)
                        composer.u0(onCancel)
                    }
                    b9.p_2.h(onCancel as i10.a_2<*>, cancelFill, false, null, null, null, ReadingSingletons.cancelLabel, composer,
                            805306416, 508)
                    // The first q(true) closes the cancel box, and the second closes the column
                    // opened at the top of variant 1.
                    composer.q(true)
                    composer.q(true)
                    return Unit
                }
                // Reached only when a0 returns false: nothing is emitted and Unit is returned.
                composer.d0()
                return Unit
            }
        }
    }
}
