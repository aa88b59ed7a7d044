/*
 * Runs one of 29 numbered two-argument actions, or a default for any other kind, when executed.
 * Each branch casts first and second to the types it expects, so every caller must pair kind with
 * arguments of those runtime types or run fails with ClassCastException. Most branches pass the
 * two arguments straight to one method. A few carry their own steps: telling execution listeners
 * about finished work under a processor lock, timing an operation and reporting the elapsed
 * milliseconds, changing thread priority before running a command, adding a full-size overlay
 * view, and cutting repeated text to the lines that fit a TextView.
 */
package app.coroutines

import dramerex.al3
import dramerex.bb0
import dramerex.cl3
import dramerex.e62
import dramerex.el3
import dramerex.f11
import dramerex.g44
import dramerex.hw1
import dramerex.i01
import dramerex.ka_2
import dramerex.lx2
import dramerex.sw_2
import dramerex.zw3
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.InputEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.strictmode.Violation
import androidx.room.d1_2
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.r2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.tasks.TaskCompletionSource
import com.ralvilin.alexander.ralvilin.R
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.InitializationListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.BannerView
import com.yandex.mobile.ads.mediation.vungle.vue
import dispatch.DefaultDispatcher
import dispatch.DispatchTarget
import dispatch.Dispatcher
import events.QueuedEvent
import dn.GreenDotFragment
import intents.IntentReceiver
import intents.ResultProvider
import model.WorkId
import navigation.BackDispatcher
import query.ConnectionQuery
import scheduler.WorkScheduler
import textlayout.StaticLayouts
import values.EmptyValue
import yads.ap4
import yads.b56
import yads.bd5
import yads.ej_2
import yads.n7_2
import yads.qw4
import yads.y5_2

/**
 * [Runnable] that performs one of several fixed actions on its two arguments,
 * selected by [kind].
 */
class CallbackRunnable(
    /** Selects the action performed by [run]. */
    val kind: Int,
    val first: Any,
    val second: Any,
) : Runnable {

    override fun run() {
        // Values 0 through 28 have their own branches; any other value, negative ones included,
        // reaches the else branch.
        when (kind) {

            0 -> {
                val processor = first as WorkProcessor
                val invokeOnComplete = second as WorkId
                // Listeners are read and called while holding processor.lock, so these calls
                // cannot interleave with other code that holds the same lock. Every listener is
                // told the work finished with reschedule set to false.
                synchronized(processor.lock) {
                    val listeners = processor.executionListeners
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        (listeners[i] as ExecutionListener).onExecuted(invokeOnComplete, false)
                        i++
                    }
                }
            }

            1 -> {
                val callback = first as al3
                val event = second as lx2
                val authenticator = callback.a
                val settings = authenticator.c
                // The start time is taken before the call, so success and both failure paths
                // measure elapsed milliseconds from the same point.
                val startTime = System.currentTimeMillis()
                try {
                    authenticator.a(authenticator.a(event))
                    val elapsedTime = System.currentTimeMillis() - startTime
                    ((settings as ka_2).a as hw1).a(null, null, 3000, elapsedTime)
                    val source = TaskCompletionSource<Boolean>()
                    source.setResult(true)
                    source.task
                } catch (exception: g44) {
                    // A g44 reports its own code exception.a, while any other Exception reports
                    // 4010. Both paths rethrow as cl3(2), so control reaches the assignment to
                    // callback.h only after success.
                    settings.a(exception.a, System.currentTimeMillis() - startTime, exception)
                    throw cl3(2)
                } catch (e: Exception) {
                    settings.a(4010, System.currentTimeMillis() - startTime, e)
                    throw cl3(2)
                }
                // Runs only when no exception was thrown. It stores into callback.h a string that
                // embeds event.a.y().
                callback.h.set("2.996215036.${event.a.y()}")
            }

            2 -> {
                val priority = first as Int
                val command = second as Runnable
                // The zw3 built from the priority goes to f11.b before anything else happens.
                // setThreadPriority then applies to whichever thread runs this runnable, so
                // command runs at that priority. The priority is not restored afterwards, so it
                // stays in effect on that thread.
                f11.b(zw3(priority))
                android.os.Process.setThreadPriority(priority)
                command.run()
            }

            3 -> {
                val callback = first as e62
                val watermark = second as String
                // Runs under the e62 monitor and adds nothing once flag d is true. A null
                // container or a null context skips the overlay without any error.
                synchronized(callback) {
                    if (!callback.d.get()) {
                        val container = callback.c
                        if (container != null) {
                            val context = container.context
                            if (context != null) {
                                val fl = FrameLayout(context)
                                // Both dimensions are -1, which is MATCH_PARENT, so the overlay
                                // fills the whole container.
                                fl.layoutParams = FrameLayout.LayoutParams(-1, -1)
                                bb0.s(context, fl, watermark)
                                container.addView(fl)
                            }
                        }
                    }
                }
            }

            4 -> {
                val callback = first as el3
                val event = second as InputEvent
                try {
                    callback.b(event)
                } finally {
                    // The recycle happens in finally, so a MotionEvent is returned even when
                    // callback.b throws. Other InputEvent types are not recycled.
                    if (event is MotionEvent) event.recycle()
                }
            }

            5 -> {
                val processor = first as i01
                val event = second as QueuedEvent
                // The event is not handled here. A new sw_2 is queued on executor processor.c, so
                // it runs later on that executor.
                processor.c.execute(sw_2(processor, event, 1, 0L, 1))
            }

            6 -> {
                val r = first as Runnable
                val callback = second as d1_2
                try {
                    r.run()
                } finally {
                    // callback.a runs in finally, so it fires whether r completes or throws. Any
                    // exception from r still propagates out of run.
                    callback.a()
                }
            }

            7 -> {
                com.yandex.mobile.ads.mediation.unityads.c_2.a(
                    first as ConnectionQuery,
                    second as com.yandex.mobile.ads.mediation.unityads.d_2,
                )
            }

            8 -> {
                ((first as WorkScheduler).launcher as WorkLauncherImpl).startWork(second as ExclusiveContinuation, 3)
            }

            9 -> {
                vue.a(first as BannerView, second as vue)
            }

            10 -> {
                val fragmentName = first as String
                val e = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", e)
                // The violation is logged and then rethrown, so the thread running this runnable
                // fails with it.
                throw e
            }

            11 -> {
                (first as IntentReceiver).receive(second as Intent)
            }

            12 -> {
                val obj = first as ResultProvider
                val source = second as TaskCompletionSource<Any?>
                try {
                    // A value from provide, or any Exception it throws, completes source. An Error
                    // is not caught and leaves source incomplete.
                    source.setResult(obj.provide())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            13 -> {
                AppLovinFullscreenActivity.e(
                    first as AppLovinFullscreenActivity,
                    second as Long,
                )
            }

            14 -> {
                AppLovinFullscreenActivity.f(
                    first as AppLovinFullscreenActivity,
                    second as r2_2,
                )
            }

            15 -> {
                com.applovin.impl.sdk.nativeAd.b_2.e(
                    first as com.applovin.impl.sdk.nativeAd.b_2,
                    second as AppLovinNativeAdImpl,
                )
            }

            16 -> {
                ImageViewUtils.b(first as ImageView, second as Bitmap)
            }

            17 -> {
                AppLovinAdapterAdViewListener.a(
                    first as AppLovinAdapterAdViewListener,
                    second as AppLovinAd,
                )
            }

            18 -> {
                UnityAdsImplementation.b(
                    first as IUnityAdsLoadListener,
                    second as String,
                )
            }

            19 -> {
                SdkProperties.c(first as InitializationListener, second as String)
            }

            20 -> {
                SdkProperties.b(first as IUnityAdsInitializationListener, second as String)
            }

            21 -> {
                val activity = first as ComponentActivity
                val dispatcher = second as BackDispatcher
                activity.addObserverForBackInvoker(dispatcher)
            }

            22 -> {
                val handler = first as Dispatcher
                val dispatcher = second as DispatchTarget
                // dispatch receives the shared EmptyValue.INSTANCE rather than a payload.
                val value = EmptyValue.INSTANCE
                (handler as DefaultDispatcher).dispatch(dispatcher, value)
            }

            23 -> {
                val textView = first as TextView
                val dialogSheet = second as GreenDotFragment
                // The usable area is the current size minus padding, so the TextView must already
                // be measured for these values to mean anything.
                val width = textView.width - textView.paddingLeft - textView.paddingRight
                val height = textView.height - textView.paddingTop - textView.paddingBottom
                val string = dialogSheet.getString(R.string.green_dot_text)
                val viewModel = dialogSheet.viewModel
                val paint = textView.paint
                val lineSpacingMultiplier = textView.lineSpacingMultiplier
                val lineSpacingExtra = textView.lineSpacingExtra
                val includeFontPadding = textView.includeFontPadding
                val greenDotText = viewModel.text
                // The string is repeated three times with spaces between. It is laid out with the
                // view's own paint and spacing so the line breaks match what the view would draw.
                val repeated = "$string $string $string"
                val layout = StaticLayouts.build(
                    repeated,
                    paint,
                    width,
                    lineSpacingMultiplier,
                    lineSpacingExtra,
                    includeFontPadding,
                )
                // Keep only the lines that fit completely into the content height.
                val text: CharSequence = if (layout.height <= height) {
                    layout.text
                } else {
                    val lineForVertical = layout.getLineForVertical(height)
                    val lastLine = if (layout.getLineBottom(lineForVertical) > height) lineForVertical - 1 else lineForVertical
                    layout.text.subSequence(0, layout.getLineEnd(lastLine))
                }
                // The fitted text, whether complete or cut, is handed to the view model's text
                // holder through j.
                greenDotText.j(text)
            }

            24 -> {
                ap4.a(first as ap4, second as qw4)
            }

            25 -> {
                ap4.a(first as ap4, second as y5_2)
            }

            26 -> {
                ap4.a(first as n7_2, second as ap4)
            }

            27 -> {
                b56.a(first as ViewGroup, second as View)
            }

            28 -> {
                (first as bd5).a(second as SurfaceTexture)
            }

            else -> {
                // Reached for kind 29 and for every other value without its own branch.
                ej_2.a(first as ej_2, second as Activity)
            }
        }
    }
}
