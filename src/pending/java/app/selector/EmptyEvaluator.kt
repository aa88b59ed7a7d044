/*
 * Matches an element only when each child reached from m() through s() is an e_2, a0_2 or j_2, or
 * a z_2 for which f_2.e(child.F()) holds; with no children it matches.
 */
package app.selector

import app.util.f_2
import ka.a0_2
import ka.e_2
import ka.j_2
import ka.k
import ka.r_2
import ka.z_2

class EmptyEvaluator() : Evaluator() {
    override fun matches(root: k, element: k): Boolean {
        var child = element.m()
        while (child != null) {
            when (child) {
                is z_2 -> if (!f_2.e(child.F())) return false
                is e_2, is a0_2, is j_2 -> {}
                else -> return false
            }

            child = (child as r_2).s()
        }
        return true
    }

    override fun toString(): String {
        return ":empty"
    }
}
