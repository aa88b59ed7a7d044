/*
 * Packs many deferred actions into one Runnable: the tag picks a branch, and target is cast to
 * that branch's type only when run() executes. Most branches forward directly to a single static
 * or member call. The longer branches fold queued keyboard commands into input restarts, update a
 * side sheet through its behavior, cancel a pending call, publish a snapshot of key-value pairs,
 * and recreate an activity with per-SDK handling. A target whose type does not match its tag
 * throws ClassCastException from run().
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.f0_2

import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import io.appmetrica.analytics.impl.B0
import io.appmetrica.analytics.impl.Ib

import java.io.File
import java.util.Collections
import java.util.HashMap

import kotlin.NoWhenBranchMatchedException

import lineofsight.LineOfSightViewModel
import playback.PlaybackScreen
import preview.PreviewScreen
import timeouts.Timeouts

import yads.uv3
import yads.vb4

/**
 * A runnable that runs one of several captured calls, selected by [tag], on [target].
 */
class TaggedRunnable(@JvmField val target: Any?, @JvmField val tag: Int) : Runnable {
    /**
     * Stores owner as target with the tag fixed at 29, which run() sends to its else branch.
     */
    constructor(
        owner: rg.j_2.c_2,
        options: vg.o_2,
        source: hg.i0_2,
    ) : this(owner, 29)

    override fun run() {
        when (tag) {
            0 -> uv3.a(target as uv3)
            1 -> vb4.a(target as vb4)
            2 -> (target as LineOfSightViewModel).showNextRound()
            3 -> f1.f_2.a(target as f1.f_2)
            // Tags 4 and 26 differ only in the screen type. Both pass the screen's controlsView to
            // Timeouts.schedule with 5000L.
            4 -> Timeouts.schedule((target as PlaybackScreen).controlsView, 5000L)
            5 -> com.vungle.ads.internal.u2_2.a(target as com.vungle.ads.internal.u2_2)
            6 -> target as dramerex.p6_2
            7 -> (target as h6.p_2).u()
            8 -> (target as B0).o()
            9 -> Ib.a(target as Ib)
            10 -> (target as io.appmetrica.analytics.impl.e_2).a()
            11 -> io.appmetrica.analytics.impl.t2_2.a(target as io.appmetrica.analytics.impl.t2_2)
            12 -> io.appmetrica.analytics.impl.y1_2.a(target as Array<Any?>)
            13 -> (target as io.appmetrica.analytics.impl.y1_2).e()
            14 -> com.vungle.ads.internal.load.i_2.i(target as com.vungle.ads.internal.load.i_2)
            15 -> {
                val owner = target as mb.l_2
                val executor = owner.d
                // Builds mb.h_2 with tag 3 around the owner and hands it to the executor held in
                // owner.d. It is not run inline here.
                val task = mb.h_2(owner, 3)
                (executor as nb.o_2).v(task)
            }

            16 -> com.vungle.ads.internal.omsdk.c_2.a(target as com.vungle.ads.internal.omsdk.c_2)
            17 -> {
                val service = target as n3.o0_2
                val inputMethod = service.b
                // service.n is cleared before anything else, so it ends up null on every exit
                // path, including the early return below.
                service.n = null
                val commands = service.m
                val view = service.a
                // When the service's view lacks focus but another text editor in the same window
                // has it, commands.g() is called and no keyboard change is applied.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.g()
                        return
                    }
                }
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val content = commands.c
                val size = commands.e
                // Folds the queue, in order, into two nullable flags. Ordinal 0 sets both true and
                // ordinal 1 sets both false. Ordinals 2 and 3 change only showKeyboard, and only
                // while startInput is not false. Example: ordinal 1 then ShowKeyboard leaves both
                // false; ShowKeyboard alone gives startInput null and showKeyboard true.
                for (i in 0 until size) {
                    val command = content[i] as n3.n0_2
                    when (command.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = true
                        }

                        1 -> {
                            startInput = false
                            showKeyboard = false
                        }

                        2, 3 -> if (startInput != false) {
                            showKeyboard = command == n3.n0_2.ShowKeyboard
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                commands.g()
                // restartInput runs before the show or hide when startInput is true, and after it
                // when startInput is false. The order of these three blocks sets which happens
                // first.
                if (startInput == true) {
                    val manager = inputMethod as n3.r_2
                    ((manager.b as Lazy<*>).value as InputMethodManager).restartInput(manager.a)
                }
                val keyboard = showKeyboard
                if (keyboard != null) {
                    if (keyboard) {
                        (inputMethod as n3.r_2).c.a.w()
                    } else {
                        (inputMethod as n3.r_2).c.a.s()
                    }
                }
                if (startInput == false) {
                    val manager = inputMethod as n3.r_2
                    ((manager.b as Lazy<*>).value as InputMethodManager).restartInput(manager.a)
                }
            }

            18 -> {
                val tracker = target as nd.d_2
                // Resets tracker.c before deciding, so the flag is already false when either call
                // below runs.
                tracker.c = false
                val behavior = tracker.e as SideSheetBehavior<*>
                val dragHelper = behavior.k_2
                // While the drag helper's g() returns true, the tracker calls a again with the
                // same b. Otherwise, x(b) runs only when the behavior's j equals 2.
                if (dragHelper != null && dragHelper.g()) {
                    tracker.a(tracker.b)
                } else if (behavior.j == 2) {
                    behavior.x(tracker.b)
                }
            }

            19 -> {
                val owner = target as nz.p_2
                val call = owner.d
                if (call != null) {
                    val state = call.d as mz.f2_2
                    // A call is cancelled only when its state has neither e nor d set. owner.c is
                    // cleared whether or not a call existed.
                    if (!state.e && !state.d) {
                        call.cancel()
                    }
                }
                owner.c = null
            }

            20 -> (target as nz.x4_2).e()
            21 -> {
                val owner = (target as nz.h6_2).b
                // Posts an f0_2 with tag 20 around the inner owner through owner.b.
                owner.b.a(f0_2(owner, 20))
            }

            22 -> (target as qd.d_2).s(true)
            23 -> {
                val delegate = target as qd.j_2
                // The popup state is read once, so s and the stored m receive the same value.
                val popupShowing = delegate.h.isPopupShowing
                delegate.s(popupShowing)
                delegate.m = popupShowing
            }

            24 -> (target as TextInputLayout).f.requestLayout()
            25 -> {
                val keysMap = target as qf.p_2.a_2
                // Clears b first. The map is copied under both locks only when the markable
                // reference is marked, and the mark is then cleared while the reference is kept,
                // so the next run copies again only after something sets the mark.
                keysMap.b.set(null)
                var map: Map<String, String>? = null
                synchronized(keysMap) {
                    if (keysMap.a.isMarked) {
                        val keys = keysMap.a.reference as qf.e_2
                        synchronized(keys) {
                            map = Collections.unmodifiableMap(HashMap(keys.a))
                        }
                        val reference = keysMap.a
                        reference.set(reference.reference as qf.e_2, false)
                    }
                }
                val snapshot = map
                // h is called outside the locks, and only when a snapshot was taken. An unmarked
                // reference therefore produces no call. The snapshot is an unmodifiable copy, so
                // later edits to keys.a do not reach it.
                if (snapshot != null) {
                    val metadata = keysMap.`this$0`
                    metadata.a.h(metadata.c, snapshot, keysMap.c)
                }
            }

            26 -> Timeouts.schedule((target as PreviewScreen).controlsView, 5000L)
            27 -> com.vungle.ads.internal.session.b_2.b(target as File)
            28 -> {
                val activity = target as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val handler = r4.e_2.g
                    val relaunchMethod = r4.e_2.f
                    val sdk = Build.VERSION.SDK_INT
                    // On API 28 and above, a plain recreate is used with no reflective steps.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        var recreated = false
                        // Below 28, the reflective path is tried only when the SDK is not 26 or 27
                        // (or relaunchMethod is present) and at least one of e or d is present.
                        // Otherwise recreated stays false and the fallback below runs.
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null) && (r4.e_2.e != null || r4.e_2.d != null)) {
                            try {
                                val token = r4.e_2.c.get(activity)
                                val activityThread = if (token != null) r4.e_2.b.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    val callbacks = r4.d_2(activity)
                                    // The callbacks are registered before recreating and a tag 7
                                    // message is posted. The finally block posts tag 8 even when
                                    // relaunch or recreate throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    handler.post(nz.p3_2(7, callbacks, token, false))
                                    try {
                                        if (sdk == 26 || sdk == 27) {
                                            // On 26 and 27, the activity is relaunched through the
                                            // reflective method with the activity's token instead
                                            // of recreate().
                                            relaunchMethod.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(nz.p3_2(8, application, callbacks, false))
                                    }
                                    // recreated is set only after the whole block succeeds. Any
                                    // Throwable leaves it false, so the plain recreate below still
                                    // runs.
                                    recreated = true
                                }
                            } catch (e: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }

            else -> {
                target as rg.j_2.c_2
                throw NullPointerException()
            }
        }
    }
}
