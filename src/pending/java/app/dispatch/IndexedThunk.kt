/*
 * A no-argument callable that holds one captured object and runs one of thirty cases chosen by
 * selector. Selectors 0 to 12 hand the object to a static helper and return its result. The other
 * cases act on view models, fragments, activities or configuration objects; several return Unit,
 * and others return a scope, a helper object or a progress number. Each case casts the object to
 * the type it needs, so building an instance with a mismatched selector fails only when it is
 * invoked. Every selector outside 0 to 28 falls to the last case.
 */
package app.dispatch

import androidx.lifecycle.ViewModelLazy

import app.background.BackgroundTask
import app.background.PremiumViewModel
import app.reader.ReaderState
import app.reader.ReaderStateHolder
import fragments.ContentFragment
import premiumintent.PremiumIntent
import profileintent.ProfileIntent
import screen.ScreenAction
import screen.ScreenActionHandler
import training.TrainingLoading
import training.TrainingState

import java.io.File
import java.util.ArrayList

import kotlin.NoWhenBranchMatchedException

import org.koin.androidx.scope.RetainedScopeActivity
import org.koin.androidx.scope.ScopeActivity

import yads.vn4
import yads.ww4

/**
 * Indexed top-level thunk dispatcher (selector-based).
 */
class IndexedThunk(val arg: Any, val selector: Int) : () -> Any? {
    /**
     * A failed cast surfaces here, at call time, and not when the instance is created.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> yads.v1_2.a(arg as android.app.Application)
            1 -> yads.vs0.a(arg as yads.vs0)
            2 -> yads.wh1.a(arg as yads.wh1)
            3 -> ww4.a(arg as yads.e3_2)
            4 -> ww4.a(arg as vn4)
            5 -> yads.x70.a(arg as yads.x70)
            6 -> yads.xb_2.a(arg as yads.xb_2)
            7 -> yads.yi5.a(arg as com.yandex.mobile.ads.appopenad.AppOpenAd)
            8 -> yads.yv3.a(arg as yads.yv3)
            9 -> yads.yy2.a(arg as yads.yy2)
            10 -> yads.z83.a(arg as yads.z83)
            11 -> yads.zl1.a(arg as yads.zl1)
            12 -> yads.zo_2.a(arg as yads.zo_2)
            13 -> {
                (arg as PremiumViewModel).handleIntent(PremiumIntent)
                Unit
            }
            14 -> {
                // The flag is set and the button enabled before start and render run, so both of
                // those see the started state.
                val lineofsight = arg as lineofsight.LineOfSightViewModel
                lineofsight.isStarted = true
                lineofsight.buttonEnabledLiveData.j(true)
                lineofsight.start()
                lineofsight.render()
                Unit
            }
            15 -> {
                val fragment = arg as ContentFragment
                // The case returns whatever ma.a_2.G returns for the fragment's context.
                // requireContext throws if the fragment is not attached.
                ma.a_2.G(fragment.requireContext())
            }
            16 -> {
                val terminalController = arg as g1.q1_2
                // Builds a BackgroundTask with selector 19 around the same controller, and passes
                // it to m20.s0_2.H together with 3 as the last argument.
                m20.s0_2.H(terminalController.E0(), null, null, BackgroundTask(terminalController, null, 19), 3)
                Unit
            }
            17 -> {
                (arg as g1.m4_2).f.invoke()
                Unit
            }
            18 -> {
                val myViewModel = arg as g1.n7_2
                // d is invoked only while p holds false; if d is null, nothing happens. p's value
                // must be a Boolean, or the cast throws.
                if (!(myViewModel.p.value as Boolean)) myViewModel.d?.invoke()
                Unit
            }
            19 -> {
                val fraction = arg as h1.g1_2
                val rad = zz.b_2.o(h1.h1_2.f, h1.h1_2.g, fraction.invoke())
                v3.h_2(rad)
            }
            20 -> {
                val d = arg as g20.d_2
                i20.b_2(
                    he.g0_2.r("kotlinx.serialization.Polymorphic", i20.c_2.a, arrayOf<i20.p_2>(), g1.o1_2(d, 6)),
                    d.a
                )
            }
            // Only the first element is used, so an empty list throws IndexOutOfBoundsException.
            21 -> ((arg as ArrayList<*>)[0] as q10.r_2).d()
            22 -> {
                val profileEvent = arg as profile.ProfileEvent
                profileEvent.handleIntent(ProfileIntent)
                Unit
            }
            23 -> {
                val d = arg as i20.q_2
                k20.u1_2.f(d, d.k)
            }
            24 -> {
                val activity = arg as ScopeActivity
                val koin = u5.b_2.B(activity)
                val scopeId = u5.b_2.F(activity)
                // A scope already stored under the activity's id is reused. Only when none exists
                // is one created, given an entry in g, and tied to the activity's lifecycle, so
                // repeated calls return the same scope.
                val koinScope = koin.a.c.get(scopeId) as u50.b_2?
                    ?: u5.b_2.B(activity).b(
                        u5.b_2.F(activity),
                        s50.c_2(activity::class),
                        activity
                    ).also { scope ->
                        scope.g.add(i50.d_2())
                        activity.lifecycle.addObserver(i50.e_2(scope))
                    }

                koinScope
            }
            25 -> {
                val activity = arg as RetainedScopeActivity
                val instanceFactory = i50.a_2(activity)
                // The holder is obtained through ViewModelLazy. Its b is filled only when it is
                // null, so later calls return the scope created on the first call.
                val holder = ViewModelLazy(
                    i50.f_2::class, i50.b_2(activity), instanceFactory,
                    i50.c_2(null, activity)
                ).value
                if (holder.b == null) {
                    holder.b = u5.b_2.B(activity).b(
                        w50.a_2.a(activity::class),
                        s50.c_2(activity::class),
                        null
                    )
                }
                holder.b!!
            }
            26 -> {
                val config = arg as i7.d_2
                // The database path is placed under the no-backup files directory only when the
                // name is non-null and f is set. Otherwise the name is passed as it is, including
                // null.
                val androidOpenHelper = if (config.d != null && config.f) {
                    i7.d_2.c_2(
                        config.c, File(config.c.getNoBackupFilesDir(), config.d).getAbsolutePath(),
                        i7.d_2.b_2(null), config.e, config.g
                    )
                } else {
                    i7.d_2.c_2(
                        config.c, config.d,
                        i7.d_2.b_2(null), config.e, config.g
                    )
                }
                // The write-ahead logging setting is applied after construction, taken from
                // config.i.
                androidOpenHelper.setWriteAheadLoggingEnabled(config.i)
                androidOpenHelper
            }
            27 -> {
                val state = arg as TrainingState
                // Loading gives 0. Ready gives completed / total, multiplied by 100 and then
                // divided by 100: 3 of 12 gives 0.25. A total of 0 gives float NaN or Infinity,
                // with no exception thrown.
                when {
                    state == TrainingLoading -> 0f
                    state is TrainingState.Ready ->
                        state.completedExerciseCount.toFloat() / state.exerciseCount * 100f / 100
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The state must be a ReaderState, or the cast throws.
            28 -> ((arg as ReaderStateHolder).state as ReaderState).value
            else -> {
                (arg as ScreenActionHandler).onAction(ScreenAction)
                Unit
            }
        }
    }
}
