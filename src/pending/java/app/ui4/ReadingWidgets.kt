/*
 * Composable widgets for exercise result cards plus two small rows: a label with its value, and a
 * number with an icon. The four result functions differ only in a group key and a variant number:
 * header 0, body 1, detail 2, footer 3. Each passes Cards.resultCard a ResultCardBody with that
 * number, then gives the object returned by u(), when not null, a ResultCardRestart with the same
 * arguments and number. Every function builds a dirty mask from its inputs and calls d0 instead of
 * its body when a0 returns false.
 */
@file:JvmName("ReadingWidgets")
package app.ui4

import actions.RestartAction
import cards.Cards
import app.charset.j9_2
import androidx.compose.runtime.ProvidableCompositionLocal as z3_2
import results.ExerciseResult
import theme.LocalColorPalette
import app.theme.RalviLinColors
import app.ui.theme.AppTypography
import app.ui.theme.RalviLinTypography
import widgets.IntRestartAction

fun showResultHeader(result: ExerciseResult, modifier: x1.t_2, composer: j1.p_2, changed: Int) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(-1374340635)
    // result counts 4 when h reports it changed, else 2, and modifier counts 32 or 16. For
    // example, h false, f false and changed 0 give 2 or 16 = 18.
    val dirty = (if (composerImpl.h(result)) 4 else 2) or changed or (if (composerImpl.f(modifier)) 32 else 16)
    // 0x13 keeps bits 1, 2 and 16, so the second argument is false only for 18; the example above
    // gives 18 and 19 = 18.
    if (composerImpl.a0(dirty and 1, (dirty and 0x13) != 18)) {
        // The modifier bits move to the callee's first slot: dirty 34 gives 34 shr 3 = 4, then and
        // 0xe = 4, then or 0xc00 = 3076.
        Cards.resultCard(modifier, 0L, null, r1.g_2.e(-470397248, ResultCardBody(result, 0), composerImpl), composerImpl,
                dirty shr 3 and 0xe or 0xc00, 6)
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The original changed is stored, not dirty, together with the same variant number given
        // to ResultCardBody.
        scope.d = ResultCardRestart(result, modifier, changed, 0)
    }
}

/**
 * Same mask, check and flags as showResultHeader; only the group key and variant 3 differ.
 */
fun showResultFooter(result: ExerciseResult, modifier: x1.t_2, composer: j1.p_2, changed: Int) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(-1591442573)
    val dirty = (if (composerImpl.h(result)) 4 else 2) or changed or (if (composerImpl.f(modifier)) 32 else 16)
    if (composerImpl.a0(dirty and 1, (dirty and 0x13) != 18)) {
        Cards.resultCard(modifier, 0L, null, r1.g_2.e(-2038087816, ResultCardBody(result, 3), composerImpl), composerImpl,
                dirty shr 3 and 0xe or 0xc00, 6)
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ResultCardRestart(result, modifier, changed, 3)
    }
}

/** Row with a label followed by its value in the accent colour. */
fun showLabeledPair(first: String, second: String, modifier: x1.t_2, composer: j1.p_2, changed: Int, defaults: Int) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(-1206326080)
    val dirtyBase = changed or (if (composerImpl.f(first)) 4 else 2) or (if (composerImpl.f(second)) 32 else 16)
    val modifierDefaulted = defaults and 4
    val dirty: Int
    var actualModifier: x1.t_2
    if (modifierDefaulted != 0) {
        // A defaulted modifier sets both 128 and 256, so the modifier alone never makes the second
        // argument of a0 true.
        dirty = dirtyBase or 0x180
        actualModifier = modifier
    } else {
        actualModifier = modifier
        dirty = dirtyBase or (if (composerImpl.f(modifier)) 256 else 128)
    }
    // 0x93 keeps bits 1, 2, 16 and 128. With first and second unchanged and modifier defaulted,
    // dirty = 2 or 16 or 384 = 402, and 402 and 147 = 146, so the argument is false.
    if (composerImpl.a0(dirty and 1, (dirty and 0x93) != 146)) {
        val baseModifier = x1.q_2.a
        if (modifierDefaulted != 0) {
            // Only the composing branch swaps in the base modifier; a skipped pass keeps the
            // passed value.
            actualModifier = baseModifier
        }
        val rowPolicy = h0.b2_2.a(h0.j_2.a, x1.c_2.l, composerImpl, 54)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = m20.b_2.s(composerImpl, actualModifier)
        val nodeFactory = x2.i_2.b
        if (composerImpl.a == null) {
            j1.t_2.r()
            throw NullPointerException()
        }
        composerImpl.n0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.x0()
        }
        j1.t_2.B(x2.i_2.g, composerImpl, rowPolicy)
        j1.t_2.B(x2.i_2.f, composerImpl, locals)
        j1.t_2.q(composerImpl, keyHash, x2.i_2.j)
        j1.t_2.x(composerImpl, x2.i_2.k)
        j1.t_2.B(x2.i_2.d, composerImpl, materialized)
        val label = first + " "
        val colors: z3_2 = LocalColorPalette
        val labelColor = (composerImpl.j(colors) as RalviLinColors).onSurface
        val typography: z3_2 = AppTypography
        val labelStyle = (composerImpl.j(typography) as RalviLinTypography).bodyMedium
        val fontWeight = m3.l0_2.k
        j9_2.c(label, null, labelColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 1572864, 0,
                131002)
        h0.d_2.f(composerImpl, h0.g2_2.q(baseModifier, Spacing.labelGap))
        // The value is drawn in primary. dirty shr 3 and 0xe moves second's bit 32 to 4, giving 4
        // or 0x180000 = 1572868.
        j9_2.c(second, null, (composerImpl.j(colors) as RalviLinColors).primary, 0L, fontWeight, null, 0L, null, 0L, 0,
                false, 0, 0, (composerImpl.j(typography) as RalviLinTypography).bodyMedium,
                composerImpl, dirty shr 3 and 0xe or 0x180000, 0, 131002)
        composerImpl.q(true)
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restart gets actualModifier and the original defaults, so bit 4 still marks a
        // defaulted modifier.
        scope.d = RestartAction(first, second, actualModifier, changed, defaults)
    }
}

/** Row with a number followed by a small tinted icon. */
fun showNumberBadge(number: Int, changed: Int, composer: j1.p_2, modifier: x1.t_2) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(1195806787)
    // number goes through d, giving 4 or 2; the parameters arrive as number, changed, composer,
    // modifier, unlike the other functions.
    val dirty = changed or (if (composerImpl.d(number)) 4 else 2) or (if (composerImpl.f(modifier)) 32 else 16)
    if (composerImpl.a0(dirty and 1, (dirty and 0x13) != 18)) {
        val rowPolicy = h0.b2_2.a(h0.j_2.e, x1.c_2.l, composerImpl, 54)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = m20.b_2.s(composerImpl, modifier)
        val nodeFactory = x2.i_2.b
        if (composerImpl.a == null) {
            j1.t_2.r()
            throw NullPointerException()
        }
        composerImpl.n0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.x0()
        }
        j1.t_2.B(x2.i_2.g, composerImpl, rowPolicy)
        j1.t_2.B(x2.i_2.f, composerImpl, locals)
        j1.t_2.q(composerImpl, keyHash, x2.i_2.j)
        j1.t_2.x(composerImpl, x2.i_2.k)
        j1.t_2.B(x2.i_2.d, composerImpl, materialized)
        val text = number.toString()
        val colors: z3_2 = LocalColorPalette
        val textColor = (composerImpl.j(colors) as RalviLinColors).onSurface
        val style = (composerImpl.j(AppTypography) as RalviLinTypography).bodyLarge
        j9_2.c(text, null, textColor, 0L, m3.l0_2.m, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, 1572864, 0, 131002)
        val baseModifier = x1.q_2.a
        h0.d_2.f(composerImpl, h0.g2_2.q(baseModifier, 2f))
        // A fixed 2f spacer sits before a 16f icon tinted with the palette icon colour.
        b0.p_2.d(d1.y_2.a(), h0.g2_2.m(baseModifier, 16f),
                e2.e0_2.a_2.a(e2.e0_2.b, (composerImpl.j(colors) as RalviLinColors).icon), composerImpl)
        composerImpl.q(true)
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = IntRestartAction(number, modifier, changed, 5)
    }
}

/**
 * Variant 1 of the result card; the mask handling matches showResultHeader.
 */
fun showResultBody(result: ExerciseResult, modifier: x1.t_2, composer: j1.p_2, changed: Int) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(1653336808)
    val dirty = (if (composerImpl.h(result)) 4 else 2) or changed or (if (composerImpl.f(modifier)) 32 else 16)
    if (composerImpl.a0(dirty and 1, (dirty and 0x13) != 18)) {
        Cards.resultCard(modifier, 0L, null, r1.g_2.e(-243983251, ResultCardBody(result, 1), composerImpl), composerImpl,
                dirty shr 3 and 0xe or 0xc00, 6)
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ResultCardRestart(result, modifier, changed, 1)
    }
}

/**
 * Variant 2 of the result card; the mask handling matches showResultHeader.
 */
fun showResultDetail(result: ExerciseResult, modifier: x1.t_2, composer: j1.p_2, changed: Int) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(-1935406487)
    val dirty = (if (composerImpl.h(result)) 4 else 2) or changed or (if (composerImpl.f(modifier)) 32 else 16)
    if (composerImpl.a0(dirty and 1, (dirty and 0x13) != 18)) {
        Cards.resultCard(modifier, 0L, null, r1.g_2.e(462240750, ResultCardBody(result, 2), composerImpl), composerImpl,
                dirty shr 3 and 0xe or 0xc00, 6)
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ResultCardRestart(result, modifier, changed, 2)
    }
}
