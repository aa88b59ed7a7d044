/*
 * Runs one of 29 numbered three-argument actions, or a default for any other kind, with kind as
 * the last constructor argument. Each branch casts first, second and third to the types it
 * expects, so a mismatched kind fails with ClassCastException. Most branches pass their arguments
 * straight to one method. Branch 0 waits on a pending work future, then under the processor lock
 * removes the worker if it is still the registered one, and tells every execution listener whether
 * the work needs rescheduling. Other branches recycle a MotionEvent after use, merge parameter
 * sources into a map, and complete a TaskCompletionSource once an intent is processed.
 */
package app.coroutines

import dramerex.al3
import dramerex.el3
import dramerex.g44
import dramerex.hw1
import dramerex.j42
import dramerex.sv1
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.n1_2
import androidx.fragment.app.u1_2
import androidx.fragment.app.y1_2
import androidx.work.WorkerParameters
import callback.ResultCallback
import com.applovin.impl.a1_2
import com.applovin.impl.g1_2
import com.applovin.impl.g3_2
import com.applovin.impl.h1_2
import com.applovin.impl.h2_2
import com.applovin.impl.h5_2
import com.applovin.impl.i2_2
import com.applovin.impl.i5
import com.applovin.impl.k4_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q7
import com.applovin.impl.r8_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t8_2
import com.applovin.impl.u5_2
import com.applovin.impl.w0_2
import com.applovin.impl.x2_2
import com.applovin.impl.x4_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.tasks.TaskCompletionSource
import intents.IntentProcessor
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import logging.WorkLogger
import worker.PendingWork
import workspec.WorkSpecIds

/**
 * [Runnable] that performs one of several fixed actions on its three arguments,
 * selected by [kind].
 */
class TaskRunnable(
    val first: Any,
    val second: Any,
    val third: Any,
    /** Selects the action performed by [run]. */
    val kind: Int,
) : Runnable {
    override fun run() {
        // Values 0 through 28 have their own branches; anything else reaches the else branch.
        when (kind) {

            0 -> {
                val processor = first as WorkProcessor
                val startStopToken = second as PendingWork
                val workSpecId = third as WorkerHandle
                // future.get() below blocks this thread until the pending work finishes. An
                // interrupted wait or an ExecutionException both count as needing rescheduling, so
                // a failed run is never reported as a plain completion.
                val tag = WorkProcessor.TAG

                // Reschedule when the result could not be obtained.
                val needsReschedule = try {
                    (startStopToken.future.get() as Boolean)
                } catch (e: InterruptedException) {
                    true
                } catch (e: ExecutionException) {
                    true
                }

                synchronized(processor.lock) {
                    val attachedWorkSpecId = WorkSpecIds.toWorkId(workSpecId.workSpec)
                    val id = attachedWorkSpecId.workSpecId
                    // This is an identity check. The worker is removed only if the one registered
                    // under id is this exact handle, so a different worker registered later under
                    // the same id stays in place.
                    if (processor.findWorker(id) === workSpecId) {
                        processor.removeWorker(id)
                    }
                    WorkLogger.get().debug(tag, "${processor.javaClass.simpleName} $id executed; reschedule = $needsReschedule")
                    // Listeners get the WorkId built from the handle's spec plus the reschedule
                    // flag, still inside the lock.
                    val listeners = processor.executionListeners
                    val size = listeners.size
                    var i1 = 0
                    while (i1 < size) {
                        (listeners[i1] as ExecutionListener).onExecuted(attachedWorkSpecId, needsReschedule)
                        i1++
                    }
                }
            }

            1 -> {
                val processor = first as WorkLauncherImpl
                val startStopToken = second as ExclusiveContinuation
                val runtimeExtras = third as WorkerParameters.a_2
                // The token and runtime extras go straight to the launcher's processor on this
                // thread, not through the executor that WorkLauncherImpl.startWork uses.
                processor.processor.startWork(startStopToken, runtimeExtras)
            }

            2 -> {
                val auth = first as al3
                val cipherSuite = second as sv1
                val userSideChallenge = third as MotionEvent
                try {
                    // A g44 is reported with code 15004 and an elapsed time of -1. Other
                    // exceptions propagate. In every case the event is recycled in finally.
                    cipherSuite.a(userSideChallenge)
                } catch (e: g44) {
                    (auth.d.a as hw1).a(null, e, 15004, -1L)
                } finally {
                    userSideChallenge.recycle()
                }
            }

            3 -> {
                val paramBuilder = first as el3
                val params = second as HashMap<Any, Any>
                val context = third as Context
                // Every j42 source writes into a fresh map, which is then merged into params,
                // replacing values under matching keys. paramBuilder.a runs next. The keys f and
                // ctx are set last, so they override anything the sources or paramBuilder.a stored
                // there.
                val rawParams = java.util.HashMap<Any, Any>()
                for (source in paramBuilder.g.a as Set<j42>) source.a(rawParams)
                params.putAll(rawParams)
                paramBuilder.a(params)
                params.put("f", "q")
                params.put("ctx", context)
            }

            4 -> {
                val container = first as ViewGroup
                val view = second as View
                val fadeAnim = third as androidx.fragment.app.f_2.a_2
                // The view's pending transition in container is ended first. Only then is
                // completion reported through fadeAnim.c.a.c, with the animation passed in.
                container.endViewTransition(view)
                fadeAnim.c.a.c(fadeAnim)
            }

            5 -> {
                val transition = first as y1_2.d_2
                val dragState = second as y1_2.d_2
                val fadeAnim = third as androidx.fragment.app.f_2.e_2
                n1_2.a(transition.c, dragState.c, fadeAnim.o, fadeAnim.n)
            }

            6 -> {
                // The argument order is reversed here: the Rect from third goes first and the View
                // from second goes after it.
                u1_2.j(third as Rect, second as View)
            }

            7 -> {
                val controller = first as IntentProcessor
                val request = second as Intent
                val returnResult = third as TaskCompletionSource<Any?>
                try {
                    controller.process(request)
                } finally {
                    // setResult(null) runs in finally, so returnResult completes successfully even
                    // if process throws. The exception still propagates from run, but the task
                    // never shows it.
                    returnResult.setResult(null)
                }
            }

            8 -> {
                a1_2.b(first as a1_2, second as w0_2, third as Activity)
            }

            9 -> {
                com.applovin.impl.adview.a_2.n(first as com.applovin.impl.adview.a_2, second as String, third as String)
            }

            10 -> {
                g1_2.b(first as g1_2, second as h1_2, third as ResultCallback)
            }

            11 -> {
                g1_2.a(first as g1_2, second as List<*>, third as ResultCallback)
            }

            12 -> {
                i2_2.b(first as i2_2, second as h2_2, third as List<*>)
            }

            13 -> {
                k4_2.f(first as k4_2, second as View, third as List<*>)
            }

            14 -> {
                k4_2.a(first as k4_2, second as String, third as Runnable)
            }

            15 -> {
                MaxAdViewImpl.l(
                    first as MaxAdViewImpl,
                    second as com.applovin.impl.mediation.ads.a_2.a_3,
                    third as com.applovin.impl.i_2,
                )
            }

            16 -> {
                MaxFullscreenAdImpl.b_2.b(first as MaxFullscreenAdImpl.b_2, second as g3_2, third as MaxAd)
            }

            17 -> {
                MaxFullscreenAdImpl.b_2.a(first as MaxFullscreenAdImpl.b_2, second as String, third as MaxError)
            }

            18 -> {
                q7.b(first as com.applovin.impl.sdk.l_2, second as String, third as com.applovin.impl.sdk.ad.b_2)
            }

            19 -> {
                r8_2.e(first as r8_2, second as com.applovin.impl.sdk.network.e_2, third as AppLovinPostbackListener)
            }

            20 -> {
                val service = first as AppLovinAdServiceImpl
                val listener = second as AppLovinAdLoadListener
                // The ad from third is passed before the listener from second.
                AppLovinAdServiceImpl.f(service, third as AppLovinAd, listener)
            }

            21 -> {
                AppLovinAdServiceImpl.b(first as AppLovinAdServiceImpl, second as AppLovinError, third as AppLovinAdLoadListener)
            }

            22 -> {
                com.applovin.impl.sdk.d_2.a(
                    first as com.applovin.impl.sdk.d_2,
                    second as com.applovin.impl.sdk.ad.b_2,
                    third as com.applovin.impl.sdk.d_2.b_2,
                )
            }

            23 -> {
                com.applovin.impl.sdk.network.b_2.e(
                    first as com.applovin.impl.sdk.network.b_2,
                    second as com.applovin.impl.sdk.network.d_2,
                    third as AppLovinPostbackListener,
                )
            }

            24 -> {
                // third is passed without a cast, so it may be of any type.
                com.applovin.impl.sdk.o_2.a(first as com.applovin.impl.sdk.o_2, second as Long, third)
            }

            25 -> {
                ImageViewUtils.f(first as com.applovin.impl.sdk.l_2, second as Bitmap, third as ImageView)
            }

            26 -> {
                t8_2.d(first as WebView, second as String, third as x4_2)
            }

            27 -> {
                u5_2.e(first as u5_2, second as i5, third as h5_2.a_2)
            }

            28 -> {
                x2_2.I(first as MaxAdReviewListener, second as String, third as MaxAd)
            }

            else -> {
                // Reached for kind 29 and for every other value without its own branch.
                x4_2.e(first as x4_2, second as Executor, third as x4_2.b_2)
            }
        }
    }
}
