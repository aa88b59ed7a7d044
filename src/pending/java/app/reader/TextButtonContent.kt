/*
 * Acts as a function object that, when invoked, sets up one node containing ReadingModeIcon for
 * content, a g1.j9_2.c text call given fontFile with weight 1.0f, and an ExpandIndicator, with
 * colorInt passed to the last two. When composer.a0 declines, it only calls composer.d0().
 */
package app.reader

import app.ui.ExpandIndicator
import app.ui.ReadingModeIcon
import reader.domain.model.ReadingMode

class TextButtonContent(
    private val content: ReadingMode,
    private val fontFile: String,
    private val colorInt: Long,
) : (h0.d2_2, j1.p_2, Int) -> Unit {
    override fun invoke(
        p1: h0.d2_2,
        p2: j1.p_2,
        p3: Int,
    ) {
        val composer = p2 as j1.r_2

        // The second argument is false only when p3 masked with 0x11 equals 16, e.g. p3 = 16 or 18
        // skips the children while p3 = 17 builds them.
        if (composer.a0(p3 and 1, (p3 and 0x11) != 16)) {
            val arrangement = h0.j_2.i(8)
            val measurePolicy = h0.b2_2.a(arrangement, x1.c_2.l, composer, 54)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = m20.b_2.s(composer, x1.q_2.a)
            val factory = x2.i_2.b
            // A null composer.a ends the call with NullPointerException before any child is added.
            if (composer.a == null) {
                j1.t_2.r()
                throw NullPointerException()
            }
            composer.n0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.x0()
            }
            j1.t_2.B(x2.i_2.g, composer, measurePolicy)
            j1.t_2.B(x2.i_2.f, composer, localMap)
            j1.t_2.q(composer, hashCode, x2.i_2.j)
            j1.t_2.x(composer, x2.i_2.k)
            j1.t_2.B(x2.i_2.d, composer, materialized)

            // Children are added in this order: the icon, the weighted text call, then
            // ExpandIndicator, all before composer.q(true).
            ReadingModeIcon(content, composer, 0)

            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            // The weight 1.0f passes the positive-weight check above and is given to the text call
            // as its second argument.
            val weight = h0.m1_2(1.0f, false)
            val style = (composer.j(g1.eb_2.a) as g1.db_2).k
            val overflow = t3.j0_2.c
            val textAlign = t3.x_2(t3.x_2.e)

            g1.j9_2.c(
                fontFile,
                weight,
                colorInt,
                0L,
                null,
                null,
                0L,
                textAlign,
                0L,
                overflow,
                false,
                2,
                0,
                style,
                composer,
                0,
                24960,
                109560,
            )

            ExpandIndicator(true, colorInt, false, composer, 6, 4)

            composer.q(true)
        } else {
            composer.d0()
        }
    }
}
