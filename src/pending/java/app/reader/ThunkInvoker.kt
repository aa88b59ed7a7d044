/*
 * Runs one branch chosen by mode. Each branch casts target to the type it needs, and a target of
 * another type makes the cast throw. Any mode without its own branch, including negative values,
 * runs the final branch. Action branches return Unit, and the rest return a value derived from
 * target.
 */
package app.reader

import actions.ActionHandler
import actions.DefaultAction
import ads3.AdsState
import ads3.InterstitialManager
import ads3.RewardedUnlockManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import assessment.ReadingQueries
import app.training.blockofwords.BlockOfWordsViewModel
import jaldavel.ColumnsOfWordsViewModel
import com.aldario.ralvilin.assessment.data.ReadingAssessmentRoomDatabase_Impl
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import exercise.centre.ExerciseCentreViewModel
import app.evvevel.ui.StartExerciseClick
import app.reader.paging.Edge
import app.reader.paging.PageNavigator
import galravio.GalraVioViewModel
import reader.domain.model.ReadingMode
import app.publish.RunningState
import training.creator.CreatorFragment
import zenbetia.TrainingDescriptionFragment

/**
 * Zero-argument callback that runs one of several actions on [target], selected by [mode].
 */
class ThunkInvoker(
    val target: Any?,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> {
            // Window setup runs only when a5.k.n yields an activity with a window, and the flag
            // passed is true only on SDK 34 and below.
            val activity = a5.k.n(target as FragmentActivity)
            val window = activity?.window
            if (window != null) {
                f5.o2_2(window, window.decorView).c(519)
                wd.n1_2.Q(window, Build.VERSION.SDK_INT <= 34)
            }
            Unit
        }

        1 -> {
            (target as ActionHandler).handle(DefaultAction)
            Unit
        }

        2 -> (target as RunningState).value
        // Modes 3 to 5 call j1.t_2.s with a nullable ReadingMode, Int or Boolean.
        3 -> j1.t_2.s(target as ReadingMode?)
        4 -> j1.t_2.s(target as Int?)
        5 -> j1.t_2.s(target as Boolean?)
        // Returns the element's child elements. It reuses the list cached in the element's user
        // data while the stored count equals element.j.e, and otherwise rebuilds the list by
        // keeping only ka.k nodes. It then stores that list and the current count, so a later call
        // with no change reuses it.
        6 -> {
            val element = target as ka.k
            var children: Any? = null
            val attributes = element.k_2
            if (attributes != null && attributes.j("/ksoup.userdata")) {
                val userData = element.k_2!!.r()
                val holder = userData["ksoup.childEls"] as? ja.h_2
                val cached = holder?.a?.get() as List<*>?
                if (cached != null) {
                    val modCount = userData["ksoup.childElsMod"] as? Int
                    // A count that is missing or different marks the cached list as stale.
                    if (modCount != null && modCount == element.j.e) {
                        children = cached
                    }
                }
            }
            if (children == null) {
                val elements = ArrayList<Any?>()
                children = elements
                for (node in element.j) {
                    if (node is ka.k) {
                        elements.add(node)
                    }
                }
                val userData = element.d().r()
                userData["ksoup.childEls"] = ja.h_2(children)
                userData["ksoup.childElsMod"] = element.j.e
            }
            children
        }

        7 -> {
            val viewModel = target as GalraVioViewModel
            // The reset comes first so the new round starts from the reset state.
            viewModel.resetRound()
            viewModel.startRound()
            Unit
        }

        8 -> {
            val arguments = (target as CreatorFragment).arguments
            // The flag is false when the fragment has no arguments or no "rewarded" entry.
            ma.a_2.G(arguments != null && arguments.getBoolean("rewarded"))
        }

        9 -> {
            val callback = (target as l0.e0_2).j
            if (callback != null) {
                x2.p_2.l(callback)
            }
            Unit
        }

        10 -> {
            val animator = target as PageNavigator.EdgeAnimator
            val forward = animator.forwardOffset
            val backward = animator.backwardOffset
            val size = animator.size
            when {
                // The forward animation is checked first. With an edge offset of 30 and an h(size)
                // of 120, this branch gives 0.75 and the backward one gives -0.25. When both are
                // at their targets, the result is 0.
                forward.d() != animator.forwardTarget ->
                    1.0f - (animator.forwardOffset.d() as Edge).offset / v3.b_2.h(size)

                backward.d() != animator.backwardTarget ->
                    -(backward.d() as Edge).offset / v3.b_2.h(size)

                else -> 0.0f
            }
        }

        // Nullable casts return target unchanged, and null is allowed.
        11 -> target as d2.f_2?
        12 -> (target as TrainingDescriptionFragment).requireArguments().getLong("exercises_set_id")
        13 -> {
            (target as InterstitialManager).updateState(0)
            Unit
        }

        14 -> {
            // loaded is set before canShow is checked, and a null onShow is skipped.
            val state = target as AdsState
            state.loaded = true
            if (state.canShow()) {
                state.onShow?.invoke()
            }
            Unit
        }

        // Each call creates a new loader.
        15 -> RewardedAdLoader((target as RewardedUnlockManager).appContext)

        16 -> {
            val node = target as o0.g_2
            // Calls Q with the negation of P.
            node.Q.invoke(!node.P)
            Unit
        }

        17 -> {
            val viewModel = target as BlockOfWordsViewModel
            // Posting defers the ticker to the handler's looper rather than running it now.
            viewModel.handler.post(viewModel.ticker)
            Unit
        }

        18 -> ReadingQueries(target as ReadingAssessmentRoomDatabase_Impl)

        19 -> target as i3.c_2?

        20 -> (target as q0.a1_2).d()

        21 -> q0.y1_2(target as d0.u1_2)
        22 -> v3.o_2((target as v3.p_2).c())
        23 -> target as c30.c0_2?

        24 -> target
        25 -> {
            val holder = target as s3.d_2
            val offsetState = holder.e
            // holder.c.b runs only when a differs from this fixed constant and d2.i_2.e returns
            // false; otherwise the result is null.
            if ((offsetState.value as d2.i_2).a != 9205357640488583168L &&
                !d2.i_2.e((offsetState.value as d2.i_2).a)
            ) {
                holder.c.b((offsetState.value as d2.i_2).a)
            } else {
                null
            }
        }

        26 -> {
            (target as ExerciseCentreViewModel).onAction(StartExerciseClick)
            Unit
        }

        27 -> {
            val viewModel = target as ColumnsOfWordsViewModel
            viewModel.handler.post(viewModel.ticker)
            Unit
        }

        28 -> {
            val holder = target as u1.a_2
            val saver = holder.c
            // f must be set before this mode runs, or it throws IllegalArgumentException.
            val value = holder.f ?: throw IllegalArgumentException("Value should be initialized")
            saver.a(holder, value)
        }

        else -> {
            // Returns the bundle the provider filled, or null when the provider is null or wrote
            // nothing, so an empty bundle is never returned.
            val provider = (target as u1.j_2).e
            var saved: Bundle? = null
            if (provider != null) {
                val bundle = wd.p0_2.k()
                provider.b(bundle)
                if (!bundle.isEmpty) {
                    saved = bundle
                }
            }
            saved
        }
    }
}
