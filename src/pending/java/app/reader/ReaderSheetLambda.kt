package app.reader

import app.common.ComposableContentLambda
import app.reader2.ColorTheme
import app.reader2.FontFamily
import app.reader2.LineSpacing
import app.reader2.MarginWidth
import app.reader2.PageTransition
import app.reader2.ReaderAppearanceSettings
import app.reader2.TextAlignment
import com.ralvilin.alexander.ralvilin.R

/**
 * Composable body for the reader settings sheet. lambdaId 0 wraps the sheet in a full-size box,
 * and any other id draws the sheet itself. All states are passed in, so each copy built for id 1
 * shares the same state holders.
 */
class ReaderSheetLambda(
    val pageTitle: String,
    val colorScheme: g1.s1_2,
    val themeState: j1.q1_2<ColorTheme>,
    val fontFamilyState: j1.q1_2<FontFamily>,
    val pageCountState: j1.o1_2,
    val lineSpacingState: j1.q1_2<LineSpacing>,
    val marginState: j1.q1_2<MarginWidth>,
    val textAlignmentState: j1.q1_2<TextAlignment>,
    val pageTransitionState: j1.q1_2<PageTransition>,
    val toggleState: j1.q1_2<*>,
    val onDismiss: (Any?) -> Any?,
    val lambdaId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (lambdaId) {
            0 -> {
                p1 as h0.x_2
                val composer = p2 as j1.r_2
                val changed = p3 as Int
                // The body is skipped only when the lowest changed bit is clear and bits 0x11
                // equal exactly 16. Otherwise, for example with changed = 0 or 17, it composes.
                if (composer.a0(changed and 1, (changed and 0x11) != 16)) {
                    // Hosts the sheet content (lambda id 1) inside a full-size box with constraints
                    h0.d_2.a(
                        h0.g2_2.c, null,
                        r1.g_2.e(
                            1520058626,
                            ReaderSheetLambda(
                                pageTitle, colorScheme, themeState, fontFamilyState, pageCountState,
                                lineSpacingState, marginState, textAlignmentState, pageTransitionState,
                                toggleState, onDismiss, 1
                            ),
                            composer
                        ),
                        composer, 3078, 6
                    )
                } else {
                    // When nothing changed, the composer skips to the end of this group so the
                    // previous content stays in place.
                    composer.d0()
                }
                return Unit
            }

            else -> {
                val scope = p1 as h0.u_2
                val composer = p2 as j1.r_2
                var changed = p3 as Int
                // The low bits 6 are still unset, so the scope's stability is recorded here. It
                // takes 4 when the composer reports it changed and 2 when it did not, before the
                // skip test below.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                // Here 0x13 is compared with 18, unlike 0x11 with 16 in the box branch, because
                // bit 2 now also carries whether the scope changed.
                val shouldCompose = composer.a0(changed and 1, (changed and 0x13) != 18)
                val applier = composer.a
                if (shouldCompose) {
                    // Preview height: 27% of the available height, kept between 140 and 240 dp
                    val previewHeight = v3.h_2(scope.b() * 0.27f).coerceIn(v3.h_2(140f), v3.h_2(240f)).c
                    val fillMaxSize = h0.g2_2.c
                    val start = x1.c_2.n
                    val columnPolicy = h0.v_2.a(h0.j_2.c, start, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val columnModifier = m20.b_2.s(composer, fillMaxSize)
                    val constructor = x2.i_2.b
                    // Layout nodes need an applier, so the composer helper is called when none is
                    // present.
                    if (applier == null) {
                        j1.t_2.r()
                    }
                    // Each layout node follows this order. First the node is opened. A new node is
                    // created only while the composer is inserting, and an existing one is reused
                    // otherwise. Then the measure policy, locals, key hash and modifier are set,
                    // and the node is closed later with q(true).
                    composer.n0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.x0()
                    }
                    val setMeasurePolicy = x2.i_2.g
                    j1.t_2.B(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = x2.i_2.f
                    j1.t_2.B(setLocalMap, composer, localMap)
                    val setCompositeKeyHash = x2.i_2.j
                    j1.t_2.q(composer, compositeKeyHash, setCompositeKeyHash)
                    val applyOnSet = x2.i_2.k
                    j1.t_2.x(composer, applyOnSet)
                    val setModifier = x2.i_2.d
                    j1.t_2.B(setModifier, composer, columnModifier)

                    // The preview reads every state at this point, so the composition observes all
                    // seven values and the preview redraws when any of them changes.
                    val settings = ReaderAppearanceSettings(
                        themeState.value,
                        fontFamilyState.value,
                        (pageCountState as j1.m3_2).j(),
                        lineSpacingState.value,
                        marginState.value,
                        textAlignmentState.value,
                        pageTransitionState.value
                    )
                    val modifierCompanion = x1.q_2.a
                    val fullWidth = h0.g2_2.e(modifierCompanion, 1.0f)
                    val horizontalPadding = 20f
                    val verticalPadding = 16f
                    val previewModifier = h0.g2_2.g(
                        h0.d_2.y(fullWidth, horizontalPadding, verticalPadding, horizontalPadding, 0.0f, 8),
                        previewHeight
                    )
                    ReaderSettingsSheet.ReaderPreview(pageTitle, settings, previewModifier, composer, 0)

                    // The weight is the constant 1, so this check always passes. It keeps the same
                    // guard that the weight modifier applies to non-positive weights.
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Scrollable settings column taking the remaining height
                    val scrollModifier = h0.d_2.u(
                        b0.k2_2.b(h0.m1_2(1.0f, true), b0.k2_2.a(composer), true),
                        horizontalPadding
                    )
                    val scrollPolicy = h0.v_2.a(h0.j_2.i(18f), start, composer, 6)
                    val scrollKeyHash = composer.T.hashCode()
                    val scrollLocalMap = composer.l()
                    val scrollNodeModifier = m20.b_2.s(composer, scrollModifier)
                    composer.n0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(setMeasurePolicy, composer, scrollPolicy)
                    j1.t_2.B(setLocalMap, composer, scrollLocalMap)
                    j1.t_2.q(composer, scrollKeyHash, setCompositeKeyHash)
                    j1.t_2.x(composer, applyOnSet)
                    j1.t_2.B(setModifier, composer, scrollNodeModifier)

                    ReaderSettingsSheet.SectionTitle(he.f0_2.a0(R.string.reader_color_theme, composer), composer, 0)
                    // Horizontally scrollable row of color themes
                    val themeRowModifier = b0.k2_2.b(h0.g2_2.e(modifierCompanion, 1.0f), b0.k2_2.a(composer), false)
                    val rowSpacing = 12f
                    val themeRowPolicy = h0.b2_2.a(h0.j_2.i(rowSpacing), x1.c_2.k, composer, 6)
                    val themeRowKeyHash = composer.T.hashCode()
                    val themeRowLocalMap = composer.l()
                    val themeRowNodeModifier = m20.b_2.s(composer, themeRowModifier)
                    composer.n0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(setMeasurePolicy, composer, themeRowPolicy)
                    j1.t_2.B(setLocalMap, composer, themeRowLocalMap)
                    j1.t_2.q(composer, themeRowKeyHash, setCompositeKeyHash)
                    j1.t_2.x(composer, applyOnSet)
                    j1.t_2.B(setModifier, composer, themeRowNodeModifier)
                    // This is a replaceable group around the loop, so the number of theme options
                    // can differ between compositions. It is closed by q(false).
                    composer.j0(-546708578)
                    val empty = j1.o_2.a
                    for (theme in ColorTheme.entries) {
                        val selected = themeState.value == theme
                        // The cached click handler is rebuilt only when the state holder or the
                        // theme ordinal changed, or when nothing has been remembered yet.
                        // Otherwise the same lambda instance is reused, which avoids recomposing
                        // the option.
                        val invalid = composer.f(themeState) or composer.d(theme.ordinal)
                        var onSelect = composer.V()
                        if (invalid || onSelect == empty) {
                            onSelect = ReaderActionLambda(8, theme, themeState)
                            composer.u0(onSelect)
                        }
                        @Suppress("UNCHECKED_CAST")
                        ReaderSettingsSheet.ColorThemeOption(theme, selected, onSelect as () -> Unit, composer, 0)
                    }
                    // The first call closes the theme loop group and the second closes the
                    // horizontal theme row node.
                    composer.q(false)
                    composer.q(true)

                    ReaderSettingsSheet.SettingsDropdownRow(
                        he.f0_2.a0(R.string.reader_page_animation, composer),
                        ReaderSettingsSheet.pageTransitionLabel(pageTransitionState.value, composer),
                        "\u25a4",
                        r1.g_2.e(1220933226, StateContentLambda(pageTransitionState, 1), composer),
                        composer, 3456
                    )
                    ReaderSettingsSheet.SectionTitle(he.f0_2.a0(R.string.reader_font_and_text, composer), composer, 0)
                    ReaderSettingsSheet.SettingsDropdownRow(
                        he.f0_2.a0(R.string.reader_font_family, composer),
                        ReaderSettingsSheet.fontFamilyLabel(fontFamilyState.value, composer),
                        "Aa",
                        r1.g_2.e(958201889, StateContentLambda(fontFamilyState, 2), composer),
                        composer, 3456
                    )
                    ReaderSettingsSheet.SettingsCard(
                        48, 1, composer,
                        r1.g_2.e(160666207, StateContentLambda(toggleState, 3), composer), null
                    )
                    ReaderSettingsSheet.SettingsCard(
                        48, 1, composer,
                        r1.g_2.e(-51154218, ComposableContentLambda(11, colorScheme, pageCountState), composer), null
                    )

                    // Two settings cards side by side
                    val cardRowPolicy = h0.b2_2.a(h0.j_2.i(10f), x1.c_2.k, composer, 6)
                    val cardRowKeyHash = composer.T.hashCode()
                    val cardRowLocalMap = composer.l()
                    val cardRowNodeModifier = m20.b_2.s(composer, modifierCompanion)
                    val rowConstructor = x2.i_2.b
                    composer.n0()
                    if (composer.S) {
                        composer.k(rowConstructor)
                    } else {
                        composer.x0()
                    }
                    val rowSetMeasurePolicy = x2.i_2.g
                    j1.t_2.B(rowSetMeasurePolicy, composer, cardRowPolicy)
                    val rowSetLocalMap = x2.i_2.f
                    j1.t_2.B(rowSetLocalMap, composer, cardRowLocalMap)
                    val rowSetCompositeKeyHash = x2.i_2.j
                    j1.t_2.q(composer, cardRowKeyHash, rowSetCompositeKeyHash)
                    val rowApplyOnSet = x2.i_2.k
                    j1.t_2.x(composer, rowApplyOnSet)
                    val rowSetModifier = x2.i_2.d
                    j1.t_2.B(rowSetModifier, composer, cardRowNodeModifier)
                    val rowScope = h0.e2_2.a
                    val firstCardModifier = rowScope.a(modifierCompanion, true)
                    ReaderSettingsSheet.SettingsCard(
                        48, 0, composer,
                        r1.g_2.e(-830413702, ThemedStateContentLambda(colorScheme, lineSpacingState, 0), composer),
                        firstCardModifier
                    )
                    val secondCardModifier = rowScope.a(modifierCompanion, true)
                    ReaderSettingsSheet.SettingsCard(
                        48, 0, composer,
                        r1.g_2.e(395795185, ThemedStateContentLambda(colorScheme, marginState, 1), composer),
                        secondCardModifier
                    )
                    // This closes the row that holds the line spacing and margin cards. Both use
                    // weight 1, so they split the width equally.
                    composer.q(true)
                    ReaderSettingsSheet.SettingsCard(
                        48, 1, composer,
                        r1.g_2.e(-1893903465, ThemedStateContentLambda(colorScheme, textAlignmentState, 2), composer),
                        null
                    )
                    // This closes the scrollable settings column. The divider and buttons below
                    // therefore stay outside the scrolled area.
                    composer.q(true)

                    // This divider draws the scheme colour B at 35% alpha above the button row.
                    oi.m_2.a(0.0f, 0, 3, e2.d0_2.b(0.35f, 14, colorScheme.B), composer, null)

                    // Bottom row with the two action buttons
                    val buttonRowModifier = h0.d_2.v(h0.g2_2.e(modifierCompanion, 1.0f), horizontalPadding, verticalPadding)
                    val buttonRowPolicy = h0.b2_2.a(h0.j_2.i(rowSpacing), x1.c_2.k, composer, 6)
                    val buttonRowKeyHash = composer.T.hashCode()
                    val buttonRowLocalMap = composer.l()
                    val buttonRowNodeModifier = m20.b_2.s(composer, buttonRowModifier)
                    composer.n0()
                    if (composer.S) {
                        composer.k(rowConstructor)
                    } else {
                        composer.x0()
                    }
                    j1.t_2.B(rowSetMeasurePolicy, composer, buttonRowPolicy)
                    j1.t_2.B(rowSetLocalMap, composer, buttonRowLocalMap)
                    j1.t_2.q(composer, buttonRowKeyHash, rowSetCompositeKeyHash)
                    j1.t_2.x(composer, rowApplyOnSet)
                    j1.t_2.B(rowSetModifier, composer, buttonRowNodeModifier)

                    // The reset handler captures all eight state holders, so it is rebuilt
                    // whenever any one of them changes identity. Leaving a state out would keep a
                    // stale holder in the remembered lambda.
                    val resetInvalid = composer.f(themeState) or composer.f(fontFamilyState) or
                        composer.f(pageCountState) or composer.f(lineSpacingState) or composer.f(marginState) or
                        composer.f(textAlignmentState) or composer.f(pageTransitionState) or composer.f(toggleState)
                    var resetClick = composer.V()
                    if (resetInvalid || resetClick == empty) {
                        resetClick = ResetReaderSettingsClick(
                            themeState, fontFamilyState, pageCountState, lineSpacingState, marginState,
                            textAlignmentState, pageTransitionState, toggleState
                        )
                        composer.u0(resetClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onReset = resetClick as () -> Unit
                    val buttonHeight = 48f
                    val resetModifier = h0.g2_2.i(rowScope.a(modifierCompanion, true), buttonHeight, 0.0f, 2)
                    val cornerRadius = 14f
                    val buttonShape = p0.g_2.c(cornerRadius)
                    val contentColor = colorScheme.H
                    val s = colorScheme.s
                    val unspecified = e2.d0_2.l
                    // The default button colours are computed once and cached on the current
                    // scheme in field X. Later compositions reuse them until that scheme instance
                    // is replaced.
                    val localScheme = composer.j(g1.t1_2.a) as g1.s1_2
                    var defaultColors = localScheme.X
                    if (defaultColors == null) {
                        val container = g1.t1_2.c(localScheme, i1.b0_2.a)
                        val content = g1.t1_2.c(localScheme, i1.b0_2.g)
                        // Disabled colours follow the usual Material opacities, 12% for the
                        // container and 38% for the content.
                        val disabledContainer = e2.d0_2.b(0.12f, 14, g1.t1_2.c(localScheme, i1.b0_2.c))
                        val disabledContent = e2.d0_2.b(0.38f, 14, g1.t1_2.c(localScheme, i1.b0_2.d))
                        defaultColors = g1.c0_2(container, content, disabledContainer, disabledContent, null)
                        localScheme.X = defaultColors
                    }
                    // Only the content colour (H) and the s colour are overridden. The disabled
                    // colours passed as unspecified fall back to the cached defaults.
                    val buttonColors = defaultColors.a(contentColor, s, unspecified, unspecified)
                    b9.p_2.e(
                        onReset, resetModifier, false, buttonShape, buttonColors, null, null,
                        ReaderSheetButtonContents.resetButtonContent, composer, 805306368
                    )

                    // The apply handler also depends on onDismiss, so a new dismiss callback
                    // produces a new click handler as well.
                    val applyInvalid = composer.f(onDismiss) or composer.f(themeState) or
                        composer.f(fontFamilyState) or composer.f(pageCountState) or composer.f(lineSpacingState) or
                        composer.f(marginState) or composer.f(textAlignmentState) or
                        composer.f(pageTransitionState) or composer.f(toggleState)
                    var applyClick = composer.V()
                    if (applyInvalid || applyClick == empty) {
                        applyClick = ApplyReaderSettingsClick(
                            onDismiss, themeState, fontFamilyState, pageCountState, lineSpacingState,
                            marginState, textAlignmentState, pageTransitionState, toggleState
                        )
                        composer.u0(applyClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    b9.p_2.a(
                        applyClick as () -> Unit,
                        h0.g2_2.i(rowScope.a(modifierCompanion, true), buttonHeight, 0.0f, 2),
                        false, p0.g_2.c(cornerRadius), null, null, null, null,
                        ReaderSheetButtonContents.applyButtonContent, composer, 805306368, 500
                    )
                    // The first call closes the button row and the second closes the outer column
                    // opened at the top of this branch.
                    composer.q(true)
                    composer.q(true)
                    return Unit
                }
                // Skipped composition keeps the existing nodes, so no node is opened or closed on
                // this path.
                composer.d0()
                return Unit
            }
        }
    }
}
