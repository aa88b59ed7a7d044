/*
 * Dispatches a one-argument call to one of thirty behaviours selected by kind, with captured as
 * the bound receiver or context. Kinds 0 to 26 cast captured and the argument and hand both to a
 * static a method, so a wrong type for either throws ClassCastException. Kind 27 picks an item by
 * x coordinate and writes it into three state holders. Kind 28 passes a scaled value through
 * state.J.getInterpolation. Every other kind, negatives included, registers the captured Context
 * as a singleton in a Koin module.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.text.Spanned
import android.view.ViewGroup
import com.monetization.ads.mediation.base.MediatedAdRequestError
import org.koin.core.module.Module as a_2
import yads.bi1
import yads.c32
import yads.fx2
import yads.gl1
import yads.gu1
import yads.gx2
import yads.hq3
import yads.is_2
import yads.jj_2
import yads.k41
import yads.k82
import yads.l74
import yads.mt_2
import yads.nf2
import yads.nt3
import yads.ob0
import yads.of1
import yads.ox2
import yads.pd1
import yads.px0
import yads.qg4
import yads.qm3
import yads.r34
import yads.rb0
import yads.ro5
import yads.sd1
import yads.sy2
import yads.u14
import yads.ue0
import yads.uq3
import yads.v83
import yads.vg1
import yads.vu_2
import yads.vx2
import yads.vz3
import yads.w84
import yads.yi_2
import yads.yo1
import yads.yx2
import yads.yy2
import yads.za0
import yads.zl1
import yads.zp3
import yads.zx1
import yads.zz4

// One-argument function whose body is selected by kind; captured holds the enclosing value.
class DispatchFunction(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : i10.c_2 {

    /**
     * kind is fixed at construction, so one instance always takes the same branch.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> gl1.a(captured as zl1, o as Boolean)
        1 -> gu1.a(captured as c32, o as Spanned)
        2 -> gx2.a(captured as p10.d_2, o as fx2)
        3 -> hq3.a(captured as hq3, o as MediatedAdRequestError)
        4 -> is_2.a(captured as za0, o as yi_2)
        5 -> jj_2.a(captured as nf2, o as nt3)
        6 -> k41.a(captured as zz4, o as Bitmap)
        7 -> l74.a(captured as l74, o as vz3)
        8 -> mt_2.a(captured as ViewGroup, o as Boolean)
        9 -> of1.a(captured as vg1, o as Boolean)
        10 -> ox2.a(captured as ox2, o as yads.g6_2)
        11 -> pd1.a(captured as sd1, o as Long)
        12 -> qg4.a(captured as Set<*>, o as yads.i6)
        13 -> qm3.a(captured as qm3, o as vz3)
        14 -> r34.a(captured as r34, o as String)
        15 -> rb0.a(captured as rb0, o as Map<*, *>)
        16 -> ro5.a(captured as ro5, o as w84)
        17 -> sy2.a(captured as sy2, o as yads.g6_2)
        18 -> ue0.a(captured as ue0, o as Throwable)
        19 -> uq3.a(captured as uq3, o as nt3)
        20 -> vu_2.a(captured as ob0, o as v83)
        21 -> vx2.a(captured as vx2, o as yads.g6_2)
        22 -> yo1.a(captured as px0, o as k82)
        23 -> yx2.a(captured as yx2, o as bi1)
        24 -> yy2.a(captured as yy2, o as u14)
        25 -> zp3.a(captured as zp3, o as nt3)
        26 -> zx1.a(captured as zx1, o as String)
        27 -> {
            val state = captured as ej.o_2
            // The Long packs a Float's raw bits in its upper 32 bits, which are read out below.
            val position = (o as d2.e_2).a
            // First item whose horizontal span contains the x coordinate of the position
            val hit = (state.a.h().l() as Iterable<*>).firstOrNull {
                val info = it as j0.j_2
                // The upper half is reinterpreted as a Float and then truncated, so the bits of
                // 12.7f give x = 12; x is recomputed for each item checked.
                val x = Float.fromBits((position shr 32).toInt()).toInt()
                // Both ends are inclusive, so with items at offset 0 size 100 and at offset 100, x
                // = 100 matches the first item.
                info.offset <= x && x <= info.offset + info.size
            } as j0.j_2?
            if (hit != null) {
                state.i.value = hit.index
                state.h.value = hit
                state.e.value = hit.offset
            }
            Unit
        }
        28 -> {
            val state = captured as en.i_2
            // A Long divided by a Float gives a Float: 1000 gives 0.5 and 2000 gives 1.0, and
            // values past 2000 go above 1.0 because nothing clamps them.
            val progress = (o as Long) / 2000.0f
            val interpolation = state.J.getInterpolation(progress)
            // The interpolated fraction and state.E form a new en.i_2.b_2, which is handed to
            // state.s.j.
            state.s.j(en.i_2.b_2(interpolation, state.E))
            Unit
        }
        else -> {
            val context = captured as Context
            val module = o as a_2
            // Both fields are read once, and each branch adds the factory to module.c only when
            // module.a is true.
            val eagerInstances = module.c
            val createdAtStart = module.a
            val secondaryTypes: List<Nothing> = emptyList()
            // Application is tested first, so an Application context is registered under its own
            // type rather than only as Context.
            if (context is Application) {
                // f50.a_2 wraps the context, and its second argument differs between the branches:
                // 0 here and 1 below.
                val definition = f50.a_2(context, 0)
                val scopeQualifier = t50.c_2.f
                val singleton = m50.c_2.Singleton
                val primaryType = Application::class
                // The singleton definition, with qualifier t50.c_2.f, null for its third argument
                // and no secondary types, is combined with module by dramerex.o1_2.g.
                val factory = dramerex.o1_2.g(
                    m50.a_2(scopeQualifier, primaryType, null, definition, singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    eagerInstances.add(factory)
                }
                // The application instance is also bound as Context
                m20.z_2.j(m50.d_2(module, factory), Context::class)
            } else {
                val definition = f50.a_2(context, 1)
                val scopeQualifier = t50.c_2.f
                val singleton = m50.c_2.Singleton
                val primaryType = Context::class
                val factory = dramerex.o1_2.g(
                    m50.a_2(scopeQualifier, primaryType, null, definition, singleton, secondaryTypes),
                    module,
                )
                if (createdAtStart) {
                    eagerInstances.add(factory)
                }
                // A non-Application context is registered only under Context, with no extra
                // binding step.
                m50.d_2(module, factory)
            }
            Unit
        }
    }
}
