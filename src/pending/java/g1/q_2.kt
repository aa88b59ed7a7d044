/*
 * Holds the arguments for one of three composable bodies and runs the matching body when invoked
 * with a composer and change bits. Each constructor fixes c and spreads its arguments over the
 * shared fields g, d, h, i, e and f. The casts in invoke therefore hold only while c matches the
 * constructor that filled those fields. Bodies 0 and 2 forward to s_2.b and DetailScreen.Content
 * with fixed change values and ignore changedArg. Body 1 lays out a column holding an entry row,
 * an optional detail button and an animated part fed by e and f.
 */
package g1

import dramerex.tq_2

// Several composable bodies in one class; [c] selects which one runs.
class q_2 : i10.e_2 {
    /**
     * invoke runs body 0 or 1 for those values and the detail-screen body for anything else; the
     * first constructor uses 2 for that case.
     */
    @JvmField
    val c: Int

    /**
     * g, d, h and i change meaning with c: for example, g holds the content for 0, the row for 1
     * and the kind for 2.
     */
    @JvmField
    val g: Any?

    @JvmField
    val d: Any?

    @JvmField
    val h: Any?

    @JvmField
    val e: Boolean

    @JvmField
    val i: Any?

    @JvmField
    val f: i10.a_2

    constructor(
        kind: kinds.EntryKind,
        state: details.DetailState,
        label: String,
        enabled: Boolean,
        sink: events.EventSink,
        onAction: i10.a_2,
        changed: Int
    ) {
        c = 2
        g = kind
        d = state
        h = label
        e = enabled
        i = sink
        f = onAction
    }

    /**
     * Only body 1 reads changedArg; bodies 0 and 2 build their change value with j1.t_2.F from a
     * constant.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = u00.l0_2.a
        return when (c) {
            0 -> {
                val content = g as r1.f_2
                val modifier = d as x1.t_2
                val config = h as y3_2
                val insets = i as h0.v1_2
                val composer = composerArg as j1.p_2
                // F(7) supplies the change value for s_2.b whatever changedArg holds.
                val changed = j1.t_2.F(7)
                s_2.b(content, f, modifier, e, config, insets, composer, changed)
                unit
            }
            1 -> {
                val row = g as entries.EntryRow
                val modifier = d as x1.t_2
                val onSelect = h as i10.c_2
                val onDetails = i as i10.c_2
                val composer = composerArg as j1.p_2 as j1.r_2
                val changed = changedArg as Int
                // Only when the low two bits of changed equal 2 can a0 return false; then d0 runs
                // instead of the layout below.
                val shouldCompose = (changed and 3) != 2
                val composing = composer.a0(changed and 1, shouldCompose)
                val applier = composer.a
                if (composing) {
                    // Column holding the entry row and its optional detail button
                    val root = x1.q_2.a
                    val columnModifier = h0.d_2.w(root, 0.0f, 4f, 1)
                    val horizontalAlignment = x1.c_2.n
                    val columnPolicy = h0.v_2.a(h0.j_2.e, horizontalAlignment, composer, 54)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = m20.b_2.s(composer, columnModifier)
                    val nodeFactory = x2.i_2.b
                    // With a null applier, j1.t_2.r() is called and a NullPointerException is
                    // thrown before the column node is emitted.
                    if (applier == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    composer.n0()
                    // composer.S chooses between creating a node from nodeFactory and calling x0.
                    // The same choice repeats for the row, and the setters run in both cases.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.x0()
                    }
                    val setMeasurePolicy = x2.i_2.g
                    j1.t_2.B(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = x2.i_2.f
                    j1.t_2.B(setLocals, composer, columnLocals)
                    val setHash = x2.i_2.j
                    // The column's hash and key are written with two separate calls; the row below
                    // passes the same setters to tq_2.x together.
                    j1.t_2.q(composer, columnHash, setHash)
                    val setKey = x2.i_2.k
                    j1.t_2.x(composer, setKey)
                    val setModifier = x2.i_2.d
                    j1.t_2.B(setModifier, composer, columnMaterialized)
                    // Row: icon, label and check state
                    val fullWidth = h0.g2_2.e(root, 1.0f)
                    val intrinsicHeight = h0.d_2.o(fullWidth)
                    val horizontalPadding = dimens.Spacing.horizontal
                    val spacing = 8f
                    val rowModifier = h0.d_2.v(intrinsicHeight, horizontalPadding, spacing)
                    val verticalAlignment = x1.c_2.l
                    val rowPolicy = h0.b2_2.a(h0.j_2.a, verticalAlignment, composer, 48)
                    val rowHash = composer.T.hashCode()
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
                    tq_2.x(rowHash, composer, setHash, composer, setKey)
                    j1.t_2.B(setModifier, composer, rowMaterialized)
                    val iconModifier = h0.g2_2.m(root, rows.RowDimensions.iconSize)
                    val kind = row.kind
                    val checkedState = row.checked
                    b0.p_2.c(
                        d3.b_2.a(resources.KindResources.iconRes(kind), 0, composer),
                        null, iconModifier, null, null, 0.0f, null, composer, 440, 120
                    )
                    val gap = 12f
                    // The 12 gap appears as a spacer after the icon, another after the label and,
                    // for the button, one more before it.
                    h0.d_2.f(composer, h0.g2_2.q(root, gap))
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The label gets weight 1.0 with the flag true, and its color and style come
                    // from the localColors and localTypography composition locals.
                    val weight = h0.m1_2(1.0f, true)
                    val label = he.f0_2.a0(resources.KindResources.labelRes(row.kind), composer)
                    val textColor = (composer.j(colors.ColorLocals.localColors) as colors.AppColors).text
                    val textStyle = (composer.j(fonts.TypographyLocals.localTypography) as app.ui.theme.AppTypography).body
                    j9_2.c(
                        label, weight, textColor, 0L, m3.l0_2.h, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                        composer, 1572864, 0, 131000
                    )
                    h0.d_2.f(composer, h0.g2_2.g(root, gap))
                    // A null checked state draws nothing. Otherwise, true uses d1.c_2.a() and
                    // false uses d1.b_2.a(), with an empty string. Each branch gets its own group
                    // key, so the drawn and empty cases are kept apart.
                    if (checkedState != null) {
                        composer.j0(-1415956704)
                        o3_2.b(if (checkedState) d1.c_2.a() else d1.b_2.a(), "", null, 0L, composer, 48, 12)
                        composer.q(false)
                    } else {
                        composer.j0(-1415720298)
                        composer.q(false)
                    }
                    composer.q(true)
                    he.f0_2.d(null, composer, 0)
                    // Detail button, shown only for checked entries that have details
                    if (row.details != null && checkedState == true) {
                        // checkedState == true is false for both null and false, so the button
                        // appears only for checked rows that also have details.
                        composer.j0(-1615092783)
                        h0.d_2.f(composer, h0.g2_2.g(root, gap))
                        // The modifier argument is applied here, to the button, together with
                        // width 1.0 and rowMinHeight, rather than to the outer column.
                        val buttonModifier =
                            h0.g2_2.i(h0.g2_2.e(modifier, 1.0f), rows.RowDimensions.rowMinHeight, 0.0f, 2)
                        val buttonPadding = h0.d_2.c(2, horizontalPadding)
                        val arrangement = h0.j_2.i(spacing)
                        // The click handler is rebuilt when any of composer.h(row),
                        // composer.f(onSelect) or composer.f(onDetails) returns true, or when the
                        // slot still holds j1.o_2.a. u0 stores the new handler so later passes can
                        // reuse it.
                        val argsChanged = composer.h(row) or composer.f(onSelect) or composer.f(onDetails)
                        var onClick = composer.V()
                        if (argsChanged || onClick === j1.o_2.a) {
                            onClick = rows.RowClickHandler(row, onSelect, onDetails, 0)
                            composer.u0(onClick)
                        }
                        u5.b_2.c(
                            buttonModifier, null, buttonPadding, arrangement, verticalAlignment, null, false, null,
                            onClick as i10.c_2, composer, 221184, 458
                        )
                        composer.q(false)
                    } else {
                        composer.j0(-1613608038)
                        composer.q(false)
                    }
                    // Group key 206389376 wraps b0.b0_2(2, f), and y.a0_2.b receives e as its
                    // first argument alongside that content.
                    val animatedContent = r1.g_2.e(206389376, b0.b0_2(2, f), composer)
                    y.a0_2.b(e, null, null, null, null, animatedContent, composer, 1572870)
                    // Closes the column; when a0 returned false, the else path calls d0 instead.
                    composer.q(true)
                } else {
                    composer.d0()
                }
                unit
            }
            else -> {
                // Body 2 reads the fields filled by the first constructor; F(385) is the fixed
                // change value passed to DetailScreen.Content.
                val kind = g as kinds.EntryKind
                val state = d as details.DetailState
                val label = h as String
                val sink = i as events.EventSink
                val composer = composerArg as j1.p_2
                val changed = j1.t_2.F(385)
                screens.DetailScreen.Content(kind, state, label, e, sink, f, composer, changed)
                unit
            }
        }
    }

    /**
     * Body 1's values: row in g, modifier in d, onSelect in h, onDetails in i, and visible in e,
     * which the animated part reads together with onAction in f.
     */
    constructor(
        row: entries.EntryRow,
        modifier: x1.t_2,
        onSelect: i10.c_2,
        onDetails: i10.c_2,
        visible: Boolean,
        onAction: i10.a_2
    ) {
        c = 1
        g = row
        d = modifier
        h = onSelect
        i = onDetails
        e = visible
        f = onAction
    }

    /**
     * Body 0's values: content in g, modifier in d, config in h, insets in i, with enabled in e
     * and onAction in f.
     */
    constructor(
        content: r1.f_2,
        onAction: i10.a_2,
        modifier: x1.t_2,
        enabled: Boolean,
        config: y3_2,
        insets: h0.v1_2,
        changed: Int
    ) {
        c = 0
        g = content
        f = onAction
        d = modifier
        e = enabled
        h = config
        i = insets
    }
}
