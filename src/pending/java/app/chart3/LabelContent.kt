/*
 * Draws one row's content. A row padded by 16 through h0.d_2.u holds an iconSize icon, a first
 * h0.d_2.f call, a weighted column and a second h0.d_2.f call. The column shows the title, then a
 * second line only when secondaryText is not null. Each of the two nodes follows the same steps:
 * n0, then either k with x2.i_2.b or x0 depending on S, then policy, locals, key hash and modifier
 * written through the x2.i_2 setters. ClickableIconText builds this class with variant 0 and
 * IconTextButton with variant 1.
 */
package app.chart3

import dramerex.o1_2
import app.theme.AppColors
import app.theme.ColorTokens
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppTypography
import app.charset.j9_2
import h0.b2_2
import h0.g2_2
import h0.m1_2
import app.utils.d1_2

/**
 * Row content with an icon, a title and an optional secondary text.
 * [variant] only selects the composition group keys.
 */
class LabelContent(
    @JvmField val iconPainter: j2.b_2,
    @JvmField val text: String,
    @JvmField val secondaryText: String?,
    @JvmField val variant: Int
) : i10.e_2 {

    /**
     * o must be a j1.p_2 that is also a j1.r_2, and o1 must be an Int; other arguments fail the
     * casts with ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val modifier = x1.q_2.a
        // Only 0 selects this branch; 1, as passed by IconTextButton, and any other value go to
        // else.
        when (variant) {
            0 -> {
                val composer = o as j1.p_2
                val changed = o1 as Int
                // When bits 0 and 1 of changed equal 2, shouldCompose is false; 0, 1 or 3 make it
                // true. Bit 0 alone goes to a0 as a separate first argument.
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as j1.r_2
                val execute = composerImpl.a0(forceFlag, shouldCompose)
                val applier = composerImpl.a
                if (execute) {
                    // The same 16 sets the row padding and both h0.d_2.f widths, so changing it
                    // moves all three together.
                    val padding = 16f
                    val paddedModifier = h0.d_2.u(modifier, padding)
                    val verticalAlignment = x1.c_2.l
                    val rowPolicy = b2_2.a(h0.j_2.a, verticalAlignment, composerImpl, 48)
                    val rowKeyHash = j1.t_2.l(composerImpl)
                    val rowLocals = composerImpl.l()
                    val rowModifier = m20.b_2.s(composerImpl, paddedModifier)
                    val nodeFactory = x2.i_2.b
                    // The applier is only checked for null here. When it is null, j1.t_2.r() runs
                    // and a NullPointerException is thrown before any node is opened.
                    if (applier == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    // Row node
                    composerImpl.n0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.x0()
                    }
                    val setPolicy = x2.i_2.g
                    j1.t_2.B(setPolicy, composerImpl, rowPolicy)
                    val setLocals = x2.i_2.f
                    j1.t_2.B(setLocals, composerImpl, rowLocals)
                    val setKeyHash = x2.i_2.j
                    // The key hash is written only when S is set or V() differs from rowKeyHash.
                    // Policy, locals and modifier, by contrast, go through j1.t_2.B every time.
                    if (composerImpl.S || composerImpl.V() != rowKeyHash) {
                        o1_2.h(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = x2.i_2.d
                    j1.t_2.B(setModifier, composerImpl, rowModifier)
                    val iconModifier = g2_2.m(modifier, iconSize)
                    b0.p_2.c(iconPainter, null, iconModifier, null, null, 0.0f, null, composerImpl, 432, 120)
                    h0.d_2.f(composerImpl, g2_2.q(modifier, padding))
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = m1_2(1.0f, true)
                    // The column uses h0.j_2.c and x1.c_2.n with flags 0, where the row uses
                    // h0.j_2.a, x1.c_2.l and 48. Its modifier starts from m1_2(1.0f, true) instead
                    // of the padded modifier.
                    val columnPolicy = h0.v_2.a(h0.j_2.c, x1.c_2.n, composerImpl, 0)
                    val columnKeyHash = j1.t_2.l(composerImpl)
                    val columnLocals = composerImpl.l()
                    val columnModifier = m20.b_2.s(composerImpl, weightModifier)
                    // Text column node
                    composerImpl.n0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.x0()
                    }
                    // The column reuses the row's four setters in the same order: policy, locals,
                    // key hash, modifier.
                    j1.t_2.B(setPolicy, composerImpl, columnPolicy)
                    j1.t_2.B(setLocals, composerImpl, columnLocals)
                    if (composerImpl.S || composerImpl.V() != columnKeyHash) {
                        o1_2.h(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    j1.t_2.B(setModifier, composerImpl, columnModifier)
                    val localColors = ColorTokens.shapes
                    // The title color is onSurface passed with 0.8f and 14, and the secondary
                    // color uses 0.6f with the same 14, so only that first number tells them
                    // apart.
                    val titleColor = e2.d0_2.b(0.8f, 14, (composerImpl.j(localColors) as AppColors).onSurface)
                    val localTypography = LocalAppTypography
                    val titleStyle = (composerImpl.j(localTypography) as AppTypography).title
                    val titleWeight = m3.l0_2.h
                    val letterSpacing = d1_2.y(0.2)
                    // Both text calls pass 12779520, 0 and 65370 and the same d1_2.y(0.2) spacing.
                    // The title uses weight m3.l0_2.h and the title style; the second line uses
                    // m3.l0_2.f and the subtitle style.
                    j9_2.b(text, null, titleColor, 0L, titleWeight, letterSpacing, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 12779520, 0, 65370)
                    val secondary = this.secondaryText
                    // secondaryText is read once into a local, so the null check and the text call
                    // see the same value. Each path calls j0 with its own key and then q(false).
                    if (secondary != null) {
                        composerImpl.j0(981532066)
                        val secondaryColor = e2.d0_2.b(0.6f, 14, (composerImpl.j(localColors) as AppColors).onSurface)
                        val secondaryStyle = (composerImpl.j(localTypography) as AppTypography).subtitle
                        j9_2.b(secondary, null, secondaryColor, 0L, m3.l0_2.f, d1_2.y(0.2), null, 0L, 0, false, 0, 0, secondaryStyle, composerImpl, 12779520,
                            0, 65370)
                        composerImpl.q(false)
                    } else {
                        composerImpl.j0(981871857)
                        composerImpl.q(false)
                    }
                    // The first q(true) closes the column's content and the second follows the
                    // trailing h0.d_2.f, matching the two n0 calls in reverse order.
                    composerImpl.q(true)
                    h0.d_2.f(composerImpl, g2_2.q(modifier, padding))
                    composerImpl.q(true)
                } else {
                    // Reached when a0 returns false; in that case no node or text is emitted.
                    composerImpl.d0()
                }
                return Unit
            }
            else -> {
                // This branch repeats every step of the 0 branch. A change to layout, colors or
                // text styles must be made in both branches, or the two variants will render
                // differently.
                val composer = o as j1.p_2
                val changed = o1 as Int
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as j1.r_2
                val execute = composerImpl.a0(forceFlag, shouldCompose)
                val applier = composerImpl.a
                if (execute) {
                    val padding = 16f
                    val paddedModifier = h0.d_2.u(modifier, padding)
                    val verticalAlignment = x1.c_2.l
                    val rowPolicy = b2_2.a(h0.j_2.a, verticalAlignment, composerImpl, 48)
                    val rowKeyHash = j1.t_2.l(composerImpl)
                    val rowLocals = composerImpl.l()
                    val rowModifier = m20.b_2.s(composerImpl, paddedModifier)
                    val nodeFactory = x2.i_2.b
                    if (applier == null) {
                        j1.t_2.r()
                        throw NullPointerException()
                    }
                    // Row node
                    composerImpl.n0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.x0()
                    }
                    val setPolicy = x2.i_2.g
                    j1.t_2.B(setPolicy, composerImpl, rowPolicy)
                    val setLocals = x2.i_2.f
                    j1.t_2.B(setLocals, composerImpl, rowLocals)
                    val setKeyHash = x2.i_2.j
                    if (composerImpl.S || composerImpl.V() != rowKeyHash) {
                        o1_2.h(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = x2.i_2.d
                    j1.t_2.B(setModifier, composerImpl, rowModifier)
                    val iconModifier = g2_2.m(modifier, iconSize)
                    b0.p_2.c(iconPainter, null, iconModifier, null, null, 0.0f, null, composerImpl, 432, 120)
                    h0.d_2.f(composerImpl, g2_2.q(modifier, padding))
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = m1_2(1.0f, true)
                    val columnPolicy = h0.v_2.a(h0.j_2.c, x1.c_2.n, composerImpl, 0)
                    val columnKeyHash = j1.t_2.l(composerImpl)
                    val columnLocals = composerImpl.l()
                    val columnModifier = m20.b_2.s(composerImpl, weightModifier)
                    // Text column node
                    composerImpl.n0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.x0()
                    }
                    j1.t_2.B(setPolicy, composerImpl, columnPolicy)
                    j1.t_2.B(setLocals, composerImpl, columnLocals)
                    if (composerImpl.S || composerImpl.V() != columnKeyHash) {
                        o1_2.h(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    j1.t_2.B(setModifier, composerImpl, columnModifier)
                    val localColors = ColorTokens.shapes
                    val titleColor = e2.d0_2.b(0.8f, 14, (composerImpl.j(localColors) as AppColors).onSurface)
                    val localTypography = LocalAppTypography
                    val titleStyle = (composerImpl.j(localTypography) as AppTypography).title
                    val titleWeight = m3.l0_2.h
                    val letterSpacing = d1_2.y(0.2)
                    j9_2.b(text, null, titleColor, 0L, titleWeight, letterSpacing, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 12779520, 0, 65370)
                    val secondary = this.secondaryText
                    if (secondary != null) {
                        // This branch's keys, -431428894 and -431089103, differ from the first
                        // branch's 981532066 and 981871857. Each pair also differs within itself,
                        // so the present and absent cases stay apart.
                        composerImpl.j0(-431428894)
                        val secondaryColor = e2.d0_2.b(0.6f, 14, (composerImpl.j(localColors) as AppColors).onSurface)
                        val secondaryStyle = (composerImpl.j(localTypography) as AppTypography).subtitle
                        j9_2.b(secondary, null, secondaryColor, 0L, m3.l0_2.f, d1_2.y(0.2), null, 0L, 0, false, 0, 0, secondaryStyle, composerImpl, 12779520,
                            0, 65370)
                        composerImpl.q(false)
                    } else {
                        composerImpl.j0(-431089103)
                        composerImpl.q(false)
                    }
                    composerImpl.q(true)
                    h0.d_2.f(composerImpl, g2_2.q(modifier, padding))
                    composerImpl.q(true)
                } else {
                    composerImpl.d0()
                }
                // Unit is returned whether or not content ran, in this branch as in the other.
                return Unit
            }
        }
    }
}
