/*
 * Routes many small callbacks through one function object. The kind picks a branch, and arg1 and
 * arg2 are fixed when the object is built. invoke casts both of them, plus its own argument, to
 * the types that branch expects, then forwards them to a database, list, scroll, messaging or
 * helper call. Branches that return nothing fall through to Unit at the end. A value of the wrong
 * type fails at its cast with ClassCastException.
 */
package app.lambda

import android.content.ContentValues
import android.content.Context
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View

import callbacks.ActivityCallback

import com.google.firebase.analytics.FirebaseAnalytics
import com.safonov.ralvilin.app.singleactivity.SingleActivity

import app.coroutines2.c3_2
import app.coroutines2.d3_2
import app.coroutines2.s0_2
import app.coroutines2.u1_2
import app.coroutines2.u3_2

import e2.y0_2

import app.charset.n7_2
import app.charset.p7_2

import kotlin.jvm.internal.h0_2

import messages.MessageManager

import model.ListScreen

import app.tasks.j0_2

import kotlin.Unit as l0_2

import x2.k0_2

import yads.bg3
import yads.bv5
import yads.bx5
import yads.ce1
import yads.ci5
import yads.cp1
import yads.d82
import yads.di5
import yads.ep1
import yads.fl1
import yads.fv5
import yads.gn1
import yads.gt1
import yads.h51
import yads.h81
import yads.hf3
import yads.i51
import yads.mf1
import yads.mt1
import yads.mt_2
import yads.ne1
import yads.nr5
import yads.nw_2
import yads.or5
import yads.pe1
import yads.pw5
import yads.ru2
import yads.rz1
import yads.uu5
import yads.vp4
import yads.yk1

/**
 * kind is read only by invoke. Values 0 through 28 have their own branches, and every other value
 * takes the final else branch.
 */
class ActionDispatcher(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : i10.c_2 {

    /**
     * Stores d as arg1 and e as arg2 under kind 23, which matches the casts in branch 23, where
     * arg2 is the function and arg1 is the hf3.
     */
    constructor(e: i10.c_2, d: hf3) : this(23, d, e)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Registers one list entry per selector item. The count is items.size, the content
            // type wraps the same list, and ItemSelectorContent receives the items, the state and
            // the callback t.
            0 -> {
                val s = arg1 as ListScreen.SelectorState
                val t = arg2 as i10.c_2
                val d = arg as j0.i_2
                val items = s.items
                d.f(
                    items.size,
                    null,
                    SelectorItemContentType(SelectorContentType.INSTANCE, items),
                    r1.f_2(802480018, true, ItemSelectorContent(items, s, t))
                )
            }
            // The result does not depend on the Throwable argument. It is cast, null included, and
            // then b is called on source with eff.
            1 -> {
                val source = arg1 as f0.j_2
                val eff = arg2 as f0.l_2
                val e = arg as Throwable?
                (source as f0.k).b(eff)
            }
            2 -> {
                val e = arg1 as e2.l_2
                val eff = arg2 as e2.w_2
                val d = arg as k0_2
                // a() runs on the argument before E receives it together with e and eff.
                d.a()
                g2.f_2.E(d, e, eff, 0f, null, 60)
            }
            // Same as kind 2, except that the target passed to E is the a field of a.
            3 -> {
                val a = arg1 as y0_2.a_2
                val eff = arg2 as e2.w_2
                val d = arg as k0_2
                d.a()
                g2.f_2.E(d, a.a, eff, 0f, null, 60)
            }
            // Same pattern as kind 1, with an effect of type h_2.
            4 -> {
                val source = arg1 as f0.j_2
                val eff = arg2 as f0.h_2
                val e = arg as Throwable?
                (source as f0.k).b(eff)
            }
            5 -> {
                val g = arg1 as i10.a_2
                val ac = arg2 as i10.a_2?
                val d = arg as t0.h_2
                // g always runs first. close then follows when ac is null or returns true, and a
                // non-Boolean result from ac fails the cast.
                g()
                if (ac == null || ac() as Boolean) {
                    d.close()
                }
            }
            6 -> {
                val name = arg1 as ContentValues
                val statement = arg2 as Array<Any?>
                val db = arg as h7.b_2
                // This branch returns the result of o0. Kind 7 calls y and yields Unit.
                return db.o0(name, statement)
            }
            7 -> {
                val name = arg1 as String
                val statement = arg2 as Array<Any?>
                val db = arg as h7.b_2
                db.y(name, statement)
            }
            8 -> {
                val e = arg1 as b7.e_2.b_2
                val eff = arg2 as i10.c_2
                val d = arg as h7.b_2
                // Compiles the statement from e.c, then binds positions from 1 upward. Type code 1
                // binds from f, 2 from g, 3 from h, 4 from i, and 5 binds with no value. Any other
                // code leaves that position unbound. A null slot for codes 3 or 4 throws at the !!
                // operator.
                val statement = d.P(e.c)
                val length = e.e.size
                // binds each collected argument according to its recorded type
                for (i in 1 until length) {
                    when (e.e[i]) {
                        1 -> statement.c(i, e.f[i])
                        2 -> statement.a(i, e.g[i])
                        3 -> statement.N(i, e.h[i]!!)
                        4 -> statement.U(i, e.i[i]!!)
                        5 -> statement.g(i)
                    }
                }
                // The bound statement goes to eff, and whatever eff returns is returned from
                // invoke.
                return eff(statement)
            }
            9 -> {
                val s = arg1 as d0.b_2
                val t = arg2 as d0.h_2.a_2
                val e = arg as Throwable?
                s.a.j(t)
            }
            10 -> {
                val cd = arg1 as p7_2
                val od = arg2 as s0_2
                val d = arg as d0.r_2.a_2
                // The sign is -1 when od.P is set and 1 otherwise. d2.e_2.g returns a Long holding
                // two 32-bit float components.
                val velocityPx = if (od.P) {
                    d2.e_2.g(d.a, -1f)
                } else {
                    d2.e_2.g(d.a, 1f)
                }
                // takes the packed component along the scroll orientation
                val velocity =
                    if (od.L == u1_2.Vertical) Float.fromBits((velocityPx and 0xffffffff).toInt())
                    else Float.fromBits((velocityPx shr 32).toInt())
                // When cd.a is 0 the velocity goes straight to n7_2.b. Otherwise it is converted
                // by e first and then passed to h1.o_2.a along with n.
                when (cd.a) {
                    0 -> (cd.b as n7_2<*>).b(velocity)
                    else -> with(cd.b as h1.k<*>) { h1.o_2.a(n, e(velocity)) }
                }
            }
            11 -> {
                val s = arg1 as c3_2
                val o = arg2 as d3_2
                val d = arg as d0.r_2.a_2
                // d.b flips the sign. The component argument is 1 for horizontal and 2 for any
                // other orientation. The scaled result is passed to s.a together with q2.l_2.b.
                val velocityPx = if (d.b) -1f else 1f
                val coords = d.a
                val velocity = d2.e_2.g(
                    if (o.d == u1_2.Horizontal) d2.e_2.a(0f, 1, coords) else d2.e_2.a(0f, 2, coords),
                    velocityPx
                )
                s.a(q2.l_2.b, velocity)
            }
            12 -> {
                val s = arg1 as u3_2
                val p = arg2 as i10.c_2
                arg as Long
                // The accumulated value is cleared before p runs. Anything added to s.e while p
                // runs is therefore kept for the next call and not wiped.
                val offset = s.e
                s.e = 0f
                p(offset)
            }
            13 -> {
                val s = arg1 as SingleActivity
                val hints = arg2 as MessageManager
                val bu = arg as Boolean
                val inAppTrigger = "on_ready_to_show_inn_app_message"
                // showIfNeeded is only called when bu is true. The analytics event and the trigger
                // string sent to the subject follow only when it returns false.
                if (bu && !hints.showIfNeeded(ActivityCallback(s, hints, 1))) {
                    FirebaseAnalytics.getInstance(s).a(null, inAppTrigger)
                    val trigger: j0_2 = hg.e0_2.b().c
                    rg.e0_2.a("Programmatically trigger: on_ready_to_show_inn_app_message")
                    (trigger.a.d as h00.i_2).onNext(inAppTrigger)
                }
                // This call runs whether or not a message was shown or triggered.
                s.ensureInAppMessagesInitialized()
            }
            14 -> {
                val d = arg1 as e20.b_2
                val img = arg2 as e20.b_2.a_2
                val e = arg as Throwable?
                d.b(img.d)
            }
            // From here on, each branch casts its three values and returns the helper's result
            // directly, so none of them reaches the final Unit.
            15 -> {
                val c = arg1 as Context
                val a = arg2 as String
                val b = arg as String
                return bg3.a(c, a, b)
            }
            16 -> {
                val s = arg1 as bv5
                val d = arg2 as i10.c_2
                val e = arg as uu5
                return bv5.a(s, d, e)
            }
            17 -> {
                val p = arg1 as bx5
                val e = arg2 as pw5
                val v = arg as vp4
                return bx5.a(p, e, v)
            }
            18 -> {
                val s = arg1 as ce1
                val eff = arg2 as pe1
                val ne = arg as ne1
                return ce1.a(s, eff, ne)
            }
            19 -> {
                val s = arg1 as di5
                val eff = arg2 as ci5
                // The cast is to a non-null Throwable, so a null argument fails here.
                val e = arg as Throwable
                return di5.a(s, eff, e)
            }
            20 -> {
                val s = arg1 as d82
                val cont = arg2 as String
                val e = arg as cp1
                return ep1.a(s, cont, e)
            }
            21 -> {
                val p = arg1 as yk1
                val eff = arg2 as fl1
                // The Int is nullable, so null passes through to fl1.a.
                val d = arg as Int?
                return fl1.a(p, eff, d)
            }
            22 -> {
                val p = arg1 as fv5
                val u = arg2 as String
                val ne = arg as uu5
                return fv5.a(p, u, ne)
            }
            23 -> {
                // Unlike most branches, the function comes from arg2 and the hf3 from arg1, which
                // is the order the secondary constructor stores them in.
                val g = arg2 as i10.c_2
                val d = arg1 as hf3
                val u = arg as ru2
                return gn1.a(g, d, u)
            }
            24 -> {
                val s = arg1 as gt1
                val state = arg2 as mt1
                val d = arg as Long
                return gt1.a(s, state, d)
            }
            25 -> {
                val h = arg1 as h51
                val view = arg2 as View
                val d = arg as Double
                return h51.a(h, view, d)
            }
            26 -> {
                val s = arg1 as rz1
                val s2 = arg2 as DisplayMetrics
                val d = arg as Long
                return h81.a(s, s2, d)
            }
            27 -> {
                val p = arg1 as mf1
                val g = arg2 as i10.c_2
                val d = arg as Editable
                return mf1.a(p, g, d)
            }
            28 -> {
                val b = arg1 as i51
                val r = arg2 as nw_2
                val v = arg as View
                return mt_2.b(b, r, v)
            }
            else -> {
                // Any kind without its own branch lands here and forwards to or5.a.
                val ref = arg1 as h0_2
                val n = arg2 as nr5
                val u = arg as uu5
                return or5.a(ref, n, u)
            }
        }
        // Kinds 0 to 5 and 7 to 14 end here and yield Unit, except kind 6, which returns early.
        return l0_2.a
    }
}
