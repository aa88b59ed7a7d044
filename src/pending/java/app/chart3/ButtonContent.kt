/*
 * Draws a fixed text through one of six text calls, picked by caseIndex each time the object is
 * invoked as a three-argument function. p2 is always the composer and p1 is never read. Every case
 * except 3 also reads p3 as an Int and emits text only when composer.a0 returns true, calling d0
 * otherwise. The style is built locally with i3.f1_2 in cases 0 and 4, read from the AppTypography
 * local in cases 1 to 3, and passed as null in the remaining case.
 */
package app.chart3

import app.ui.theme.AppTypography
import app.theme.TypographyLocals
import app.theme.colors.ColorLocals
import app.theme.ColorTokens

/**
 * text and caseIndex are fixed at construction, so one instance always draws the same text in the
 * same way.
 */
class ButtonContent(
    val text: String,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {

    // Renders the label text for the button, text button or animated message selected by caseIndex
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any caseIndex other than 0 to 4, negatives included, takes the else branch instead of
        // failing.
        when (caseIndex) {
            0 -> {
                val changed = p3 as Int
                val composer = p2 as j1.r_2
                // Example: changed 16 gives a0(0, false) because 16 and 0x11 is 16, while changed
                // 17 gives a0(1, true).
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    val fontFamily = m3.r_2.d
                    val fontWeight = m3.l0_2.m
                    val letterSpacing = m20.d1_2.y(0.4)
                    // Only the weight, the family and a letter spacing of 0.4 are filled in; every
                    // other slot stays 0L, 0 or null.
                    val style = i3.f1_2(
                        0L,
                        0L,
                        fontWeight,
                        null,
                        null,
                        fontFamily,
                        null,
                        letterSpacing,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        16777051,
                        null
                    )
                    g1.j9_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                } else {
                    composer.d0()
                }
            }

            1 -> {
                val changed = p3 as Int
                val composer = p2 as j1.r_2
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 1 and 2 both call j0 with their own key and then q(false) before
                    // reading the typography local.
                    composer.j0(1359470525)
                    composer.q(false)
                    val textStyle = (composer.j(TypographyLocals.LocalAppTypography) as AppTypography).buttonText
                    val fontWeight = m3.l0_2.h
                    val color = e2.d0_2.g
                    g1.j9_2.b(text, null, color, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 196992, 0, 65498)
                } else {
                    composer.d0()
                }
            }

            2 -> {
                val changed = p3 as Int
                val composer = p2 as j1.r_2
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    composer.j0(-1691584120)
                    composer.q(false)
                    val textStyle = (composer.j(TypographyLocals.LocalAppTypography) as AppTypography).buttonText
                    val fontWeight = m3.l0_2.h
                    // b0.p_2.p(composer) picks the color at run time: true gives e2.d0_2.g, the
                    // fixed color of case 1, and false gives e2.d0_2.e.
                    val color = if (b0.p_2.p(composer)) e2.d0_2.g else e2.d0_2.e
                    g1.j9_2.b(text, null, color, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 196608, 0, 65498)
                } else {
                    composer.d0()
                }
            }

            3 -> {
                // This case reads no p3 and has no a0 check, so the text call runs on every
                // invocation; p2 is first taken as j1.p_2 and then cast to j1.r_2 to read the
                // locals.
                val composer = p2 as j1.p_2
                val baseModifier = x1.q_2.a
                // The call before the text uses baseModifier with 12, while the text gets its own
                // modifier built from the same base with 16.
                h0.d_2.f(composer, h0.g2_2.g(baseModifier, 12))
                val paddedModifier = h0.d_2.w(baseModifier, 16, 0.0f, 2)
                val typographyLocal = TypographyLocals.LocalAppTypography
                val composerImpl = composer as j1.r_2
                val textStyle = (composerImpl.j(typographyLocal) as AppTypography).bodyText
                val fontWeight = m3.l0_2.e
                val color = (composerImpl.j(ColorLocals.LocalColorTokens) as ColorTokens).messageText
                g1.j9_2.c(text, paddedModifier, color, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572912, 0, 131000)
            }

            4 -> {
                val changed = p3 as Int
                val composer = p2 as j1.r_2
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    // Case 4 sets only a font size of 16 and a weight in its style; alignment is
                    // passed separately as textAlign.
                    val fontSize = m20.d1_2.z(16)
                    val fontWeight = m3.l0_2.n
                    val style = i3.f1_2(
                        0L,
                        fontSize,
                        fontWeight,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        16777209,
                        null
                    )
                    val textAlign = t3.x_2(t3.x_2.e)
                    g1.j9_2.c(text, null, 0L, 0L, null, null, 0L, textAlign, 0L, 0, false, 0, 0, style, composer, 0, 12582912, 130046)
                } else {
                    composer.d0()
                }
            }

            else -> {
                // Reads the accent color token and passes null as the style, so the color is the
                // only value set here.
                val changed = p3 as Int
                val composer = p2 as j1.r_2
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    val color = (composer.j(ColorLocals.LocalColorTokens) as ColorTokens).accent
                    g1.j9_2.c(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.d0()
                }
            }
        }
        // Every branch falls through to here, so invoke returns Unit in all cases, whether or not
        // text was emitted.
        return Unit
    }
}
