/*
 * A stateless callable whose selector picks a handler for its argument. Selectors 0 to 19 forward
 * the argument to static helpers on four objects. Selectors 20 and 21 only check its type, and 22
 * to 28 call f3 helpers on it. Any other selector checks the type and returns true.
 */
package app.dispatch

import app.profile.ProfileAction

/**
 * Function1 that dispatches on [selector].
 */
class MultiDelegateFunction(val selector: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            // Selectors 0 to 19 pass the argument on unchanged; only selector 10 casts it first.
            0  -> yads.yf1.a(o)
            1  -> yads.yf1.b(o)
            2  -> yads.yf1.c(o)
            3  -> yads.yf1.d(o)
            4  -> yads.yf1.e(o)
            5  -> yads.yf1.f(o)
            6  -> yads.yf1.g(o)
            7  -> yads.yf1.h(o)
            8  -> yads.yf1.i(o)
            9  -> yads.yf1.j(o)
            10 -> yads.yo1.a(o as yads.xs1)
            11 -> yads.ze1.a(o)
            12 -> yads.ze1.b(o)
            13 -> yads.ze1.c(o)
            14 -> yads.ze1.d(o)
            15 -> yads.zf.c(o)
            16 -> yads.zf.f(o)
            17 -> yads.zf.e(o)
            18 -> yads.zf.a(o)
            19 -> yads.zf.b(o)
            20 -> {
                // Only a type check: anything that is not a ProfileAction throws, and nothing else
                // happens.
                o as ProfileAction
                Unit
            }
            21 -> {
                o as ProfileAction
                Unit
            }
            22 -> {
                val receiver = o as f3.i0_2
                receiver.a(f3.d0_2.h, Unit)
                Unit
            }
            23 -> {
                // Selectors 23, 24, 27 and 28 all make this same call with 0, while 25 passes
                // f3.n_2.c instead.
                f3.g0_2.j(o as f3.i0_2, 0)
                Unit
            }
            24 -> {
                f3.g0_2.j(o as f3.i0_2, 0)
                Unit
            }
            25 -> {
                f3.g0_2.j(o as f3.i0_2, f3.n_2.c)
                Unit
            }
            26 -> {
                f3.g0_2.n(o as f3.i0_2)
                Unit
            }
            27 -> {
                f3.g0_2.j(o as f3.i0_2, 0)
                Unit
            }
            28 -> {
                f3.g0_2.j(o as f3.i0_2, 0)
                Unit
            }
            else -> {
                // After the cast succeeds, the result is always true.
                o as g1.x6_2
                true
            }
        }
    }
}
