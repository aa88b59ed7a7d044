/*
 * Renders one of five bodies chosen by variant. Each body reads its captured value and a scope
 * receiver from the three invoke arguments: the first is the scope, the second the composer and
 * the third the changed-bits integer. Variant 0 is a notifications prompt label, 1 a
 * reading-button label for a Book, 2 bottom-sheet content optionally wrapped in a top-padded
 * column, and 3 a tag label with an optional badge. Every other variant draws a state-driven
 * control using the captured colors. Each body runs only when r.a0 on the changed bits returns
 * true, calls r.d0() otherwise, and returns Unit.
 */
package app.reader.screens

import books.Book
import com.ralvilin.alexander.ralvilin.R
import app.charset.f7_2
import app.charset.j9_2
import app.charset.n7_2
import app.charset.z6_2
import h0.d1_2
import h0.d2_2
import h0.g2_2
import h0.l2_2
import h0.v0_2
import h0.w_2
import he.f0_2
import app.serial.mapper.f1_2
import androidx.compose.runtime.CompositionLocalMap as i2_2
import kotlin.jvm.internal.Intrinsics
import reader.Badge
import reader.Tag
import t3.x_2
import kotlin.Unit as l0_2
import y2.n1_2

/**
 * The type captured must have depends on variant: f1_2 for 0, Book for 1, r1.f_2 for 2, Tag for 3
 * and z6_2 otherwise. If captured has the wrong type, the cast in invoke throws
 * ClassCastException.
 */
class ContentLambda(
    val variant: Int,
    val enabled: Boolean,
    val captured: Any?,
) : i10.f_2 {

    /**
     * Tag constructor: stores the Tag in captured with variant 3, so invoke takes the FlowRow
     * branch.
     */
    constructor(tag: Tag, enabled: Boolean) : this(3, enabled, tag)

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val unit = l0_2.a
        // Variants 2 and the default OR this into changed when the composer check on the scope or
        // state returns true; 2 is ORed in when it returns false.
        val flags = 4
        val composer = p2 as j1.p_2
        val scope = p1
        when (variant) {
            0 -> {
                val style = captured as f1_2
                val button = scope as d2_2
                val changed = p3 as Int
                Intrinsics.checkNotNullParameter(button, "\$this\$Button")
                val r = composer as j1.r_2
                // Bit 0 of changed goes in as the first argument. The second is true unless bits 0
                // and 4 together equal exactly 16: changed 16 gives false, while 17 or 0 gives
                // true.
                if (r.a0(changed and 1, (changed and 0x11) != 16)) {
                    // When enabled the label is the settings string; otherwise it is the enable
                    // string.
                    val s = f0_2.a0(
                        if (enabled) R.string.notifications_prompt_settings else R.string.notifications_prompt_enable,
                        r,
                    )
                    j9_2.c(s, null, 0L, 0L, null, null, 0L, x_2(x_2.e), 0L, 0, false, 0, 0, style, r, 0, 0, 130046)
                } else {
                    r.d0()
                }
                return unit
            }
            1 -> {
                val book = captured as Book
                val button = scope as d2_2
                val changed = p3 as Int
                Intrinsics.checkNotNullParameter(button, "\$this\$Button")
                val r = composer as j1.r_2
                if (r.a0(changed and 1, (changed and 0x11) != 16)) {
                    j9_2.c(
                        f0_2.a0(
                            when {
                                // Checked in order, so a disabled button always shows the loading
                                // text, even at progress 0. Only an enabled button tells progress
                                // 0 (start) apart from any other value (continue).
                                !enabled -> R.string.reader_loading
                                book.progress == 0 -> R.string.reader_start_reading
                                else -> R.string.reader_continue_reading
                            },
                            r,
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        r,
                        0,
                        0,
                        262142,
                    )
                } else {
                    r.d0()
                }
                return unit
            }
            2 -> {
                val content = captured as r1.f_2
                val sheet = scope as h0.x_2
                var changed = p3 as Int
                Intrinsics.checkNotNullParameter(sheet, "\$this\$ModalBottomSheet")
                // When bits 1-2 (mask 6) are empty, r.f(sheet) decides: true ORs in 4 and false
                // ORs in 2. For example, changed 0 with a true result becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as j1.r_2).f(sheet)) flags else 2)
                }
                val r = composer as j1.r_2
                // Mask 0x13 against 18: only bits 1 and 4 set with bit 0 clear yields false. The
                // value 4 from the step above gives 4 != 18, which is true.
                if (r.a0(changed and 1, (changed and 0x13) != 18)) {
                    u5.b_2.a(0, r)
                    // When enabled, content is wrapped in a column padded at the top; when
                    // disabled, content is invoked directly with the caller's sheet scope.
                    if (enabled) {
                        r.j0(669715949)
                        // Column padded at the top by the window insets
                        val insets: l2_2 = u5.b_2.Q(r)
                        // The top padding combines the insets with r.j(n1_2.h), cast to v3.d_2.
                        val topPadding = d1_2(insets, r.j(n1_2.h) as v3.d_2).d()
                        val modifier = h0.d_2.y(g2_2.c, 0.0f, topPadding, 0.0f, 0.0f, 13)
                        val measurePolicy: w_2 = h0.v_2.a(h0.j_2.c, x1.c_2.n, r, 0)
                        val keyHash = r.T.hashCode()
                        val locals: i2_2 = r.l()
                        val materialized = m20.b_2.s(r, modifier)
                        val factory = x2.i_2.b
                        // When r.a is null, j1.t_2.r() is called and a NullPointerException is
                        // thrown before any setup below.
                        if (r.a == null) {
                            j1.t_2.r()
                            throw NullPointerException()
                        }
                        r.n0()
                        // r.S picks r.k(factory) or r.x0(); both paths then make the same four
                        // setter calls for policy, locals, key hash and modifier.
                        if (r.S) {
                            r.k(factory)
                        } else {
                            r.x0()
                        }
                        j1.t_2.B(x2.i_2.g, r, measurePolicy)
                        j1.t_2.B(x2.i_2.f, r, locals)
                        j1.t_2.q(r, keyHash, x2.i_2.j)
                        j1.t_2.x(r, x2.i_2.k)
                        j1.t_2.B(x2.i_2.d, r, materialized)
                        // Inside the column, content gets the fixed scope h0.x_2.a and the
                        // constant 6 instead of the caller's sheet and changed bits.
                        content.invoke(h0.x_2.a, r, 6)
                        // r.q(true) pairs with r.n0() above, and r.q(false) pairs with
                        // r.j0(669715949).
                        r.q(true)
                        r.q(false)
                    } else {
                        r.j0(670075611)
                        // Only mask 0xe of changed is forwarded, which includes the sheet bits
                        // computed above.
                        content.invoke(sheet, r, changed and 0xe)
                        r.q(false)
                    }
                } else {
                    r.d0()
                }
                return unit
            }
            3 -> {
                val tag = captured as Tag
                val flow = scope as v0_2
                val changed = p3 as Int
                Intrinsics.checkNotNullParameter(flow, "\$this\$FlowRow")
                val r = composer as j1.r_2
                if (r.a0(changed and 1, (changed and 0x11) != 16)) {
                    val s = f0_2.a0(tag.labelRes, r)
                    j9_2.c(s, null, 0L, m20.d1_2.z(15), m3.l0_2.n, null, 0L, null, m20.d1_2.z(20), 0, false, 0, 0, null, r, 1597440, 48, 260014)
                    val badge: Badge? = tag.badge
                    // Both badge branches call r.j0 with their own constant and end with
                    // r.q(false), so the null case makes the same paired calls with nothing
                    // between them.
                    if (badge == null) {
                        r.j0(786972754)
                        r.q(false)
                    } else {
                        r.j0(786972755)
                        val s1 = f0_2.a0(badge.labelRes, r)
                        val t = b0.p_2.h(x1.q_2.a, badge.background, p0.g_2.a)
                        // enabled picks activeColor and disabled picks inactiveColor; the
                        // badge.background used above is the same either way.
                        val textColor = if (enabled) badge.activeColor else badge.inactiveColor
                        j9_2.c(s1, h0.d_2.v(t, 8f, 2), textColor, m20.d1_2.z(11), m3.l0_2.m, null, 0L, null, m20.d1_2.z(14), 0, false, 0, 0, null, r, 1597440, 48, 260008)
                        r.q(false)
                    }
                } else {
                    r.d0()
                }
                return unit
            }
            else -> {
                // Reached by variant 4 and by any other value outside 0-3.
                val colors = captured as z6_2
                val state = scope as n7_2
                var changed = p3 as Int
                Intrinsics.checkNotNullParameter(state, "state")
                if ((changed and 6) == 0) {
                    // Bit 3 (mask 8) chooses the check on state: r.f when clear, r.h when set. The
                    // result then ORs in 4 or 2, as in the sheet branch.
                    val stateChanged = if ((changed and 8) == 0) {
                        (composer as j1.r_2).f(state)
                    } else {
                        (composer as j1.r_2).h(state)
                    }
                    changed = changed or (if (stateChanged) flags else 2)
                }
                val r = composer as j1.r_2
                if (r.a0(changed and 1, (changed and 0x13) != 18)) {
                    // The state bits (changed and 0xe) are combined with n7_2.v and a fixed
                    // constant before the call.
                    f7_2.a.a(state, g2_2.g(x1.q_2.a, 6f), enabled, colors, null, null, 0, 0.0f, r, 0x6186030 or n7_2.v or (changed and 0xe), 160)
                } else {
                    r.d0()
                }
                return unit
            }
        }
    }
}
