/*
 * Runs one of four behaviours, chosen by the constructor that built the instance, on a single
 * argument, using an int and four captured values whose types depend on that constructor. Kinds 0
 * and 3 forward the captured values, number and the argument to gn1.a or alm.a. Kind 1 places each
 * element of a placeable array at a precomputed position with an offset from its alignment data or
 * from measurePolicy.b. Kind 2 derives an updated state from o.h(item, number) according to the
 * ordinal of config.c.
 */
package app.dispatch

import android.content.Context
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter
import com.yandex.mobile.ads.mediation.applovin.alm
import com.yandex.mobile.ads.mediation.applovin.k
import app.reader.je_2
import yads.gn1
import yads.ru2
import yads.y32

// One-argument function whose body is selected by kind, with an int and four captured values.
class SwitchFunction : i10.c_2 {
    /**
     * Each constructor sets a different value from 0 to 3, and invoke casts the captured fields by
     * this value, so the fields always match the constructor that set it.
     */
    @JvmField val kind: Int
    @JvmField val number: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(
        number: Int,
        first: alm,
        second: Context,
        third: MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener,
        fourth: String,
    ) {
        // Kind 3 is served by the else branch of invoke.
        kind = 3
        this.number = number
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val first = first as y32
            val second = second as i10.c_2
            val fourth = fourth as gn1
            val third = third as i10.c_2
            val ru = o as ru2
            // The arguments go in the order first, second, fourth, number, third, not in field
            // order.
            gn1.a(first, second, fourth, number, third, ru)
        }
        1 -> {
            val placeables = first as Array<v2.e2_2?>
            val measurePolicy = second as h0.w_2
            val scope: v2.e0_2 = third as v2.k1_2
            val positions = fourth as IntArray
            val placementScope = o as v2.e2_2.a_2
            var index = 0
            // positions needs at least as many entries as placeables, or positions[index] throws,
            // and a null placeable throws at the !! below.
            for (entry in placeables) {
                val next = index + 1
                val placeable = entry!!
                val data = placeable.a() as? h0.a2_2
                val layoutDirection = scope.layoutDirection
                // When the placeable's data is an h0.a2_2 with a non-null c, that alignment is
                // used; otherwise measurePolicy.b computes the offset from placeable.c, number and
                // the layout direction.
                val alignment = data?.c
                val crossSize = number
                v2.e2_2.a_2.g(
                    placementScope, placeable,
                    if (alignment != null) alignment.a(crossSize, layoutDirection, placeable)
                    else measurePolicy.b.a(placeable.c, crossSize, layoutDirection),
                    positions[index],
                )
                index = next
            }
            Unit
        }
        2 -> {
            val item = first as sv.i1_2
            val config = second as je_2
            val candidate = third as Int?
            val flag = fourth as Boolean?
            var state = (o as tv.n_2).h(item, number)
            val ordinal = config.c.ordinal
            // Ordinal 3 changes state only when candidate is non-null and in tv.n_2.w, and
            // ordinals other than 2 and 3 return the state as it is.
            if (ordinal != 2) {
                if (ordinal == 3 && candidate != null) {
                    if (tv.n_2.w.contains(candidate)) {
                        state = tv.n_2.a(state, 0, null, null, 0, 0, candidate, null, null, null, null, null, 0, false, false,
                                65503)
                    }
                }
            } else {
                // Only values from the allowed set replace the current one
                val resolved = candidate?.takeIf { tv.n_2.v.contains(it) } ?: state.e
                // A null flag keeps state.p, while a non-null flag overrides it.
                state = tv.n_2.a(state, 0, null, null, 0, resolved, 0, null, null, null, null, null, 0, false,
                        flag ?: state.p, 57327)
            }
            state
        }
        else -> {
            val first = first as alm
            val second = second as Context
            val third = third as MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener
            val fourth = fourth as String
            val result = o as k
            // number comes first here, ahead of the captured values.
            alm.a(number, first, second, third, fourth, result)
        }
    }

    /**
     * Sets kind 2, with number as the second parameter even though it is not the second field.
     */
    constructor(first: sv.i1_2, number: Int, second: je_2, third: Int?, fourth: Boolean?) {
        kind = 2
        this.first = first
        this.number = number
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(first: y32, second: i10.c_2, fourth: gn1, number: Int, third: i10.c_2) {
        kind = 0
        this.first = first
        this.second = second
        this.fourth = fourth
        this.number = number
        this.third = third
    }

    /**
     * Sets kind 1, where number is the size passed to every alignment call.
     */
    constructor(first: Array<v2.e2_2?>, second: h0.w_2, number: Int, third: v2.k1_2, fourth: IntArray) {
        kind = 1
        this.first = first
        this.second = second
        this.number = number
        this.third = third
        this.fourth = fourth
    }
}
