/*
 * Gathers many single-argument conversions behind one Function1 and picks the branch by the
 * integer fixed at construction. Each branch casts the argument to the type its target expects, so
 * an argument of the wrong type throws ClassCastException. Any kind not listed, including negative
 * ones, falls to the last branch, which requires a Number.
 */
package app.coroutines2

import yads.aa1
import yads.ae1
import yads.ag_2
import yads.at1
import yads.au1
import yads.av1
import yads.ay0
import yads.b11
import yads.b25
import yads.b31
import yads.bl0
import yads.bp1
import yads.c00_2
import yads.cf4
import yads.mf_2
import yads.tp4
import yads.ur2

// Applies one of several conversions to the argument, chosen by kind.
class ResultMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        // Kind 0 ignores the argument and always yields Unit.
        0 -> Unit
        // Kinds 1 and 2 behave the same and return the run's text.
        1 -> (it as reader.domain.model.TextRun).text
        2 -> (it as reader.domain.model.TextRun).text
        3 -> aa1.a(it)
        4 -> ae1.a(it)
        5 -> ae1.b(it)
        6 -> ae1.c(it)
        7 -> ag_2.a(it as Map<*, *>)
        8 -> ag_2.a(it)
        9 -> ag_2.a(it as mf_2)
        10 -> ag_2.b(it)
        11 -> at1.a(it as String)
        12 -> au1.a(it as String)
        13 -> av1.a(it)
        14 -> av1.b(it)
        15 -> av1.c(it)
        16 -> av1.d(it)
        17 -> av1.e(it)
        18 -> ay0.a(it as String)
        19 -> b11.a(it)
        20 -> {
            // Accepts only null; any non-null argument throws before the call.
            if (it != null) throw ClassCastException()
            b25.a(null as tp4?)
        }
        21 -> b31.a(it as String)
        22 -> bl0.a(it as l20.g_2)
        23 -> bl0.b(it as l20.g_2)
        24 -> bp1.a(it)
        25 -> c00_2.a(it as ur2)
        26 -> cf4.c(it)
        27 -> cf4.b(it)
        28 -> cf4.a(it)
        else -> cf4.a(it as Number)
    }
}
