/*
 * Runs one deferred call as a Runnable. The call is picked by an integer id, and its arguments
 * come from four untyped slots. run() casts the slots to the types that id expects and forwards
 * them, mostly straight into one static or instance method. A few ids carry their own logic. Id 0
 * cancels one piece of work on every scheduler in a list and then reschedules. Id 20 hands a
 * transport event to a registered backend and reports the result to a callback. Every other id,
 * including the 21 set by the secondary constructor, writes user metadata for a session.
 */
package app.coroutines

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import backendimpl.DefaultBackend
import backends.BackendRegistryImpl
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.g1_2
import com.applovin.impl.h2_2
import com.applovin.impl.i2_2
import com.applovin.impl.j_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r2_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.x2_2
import com.applovin.sdk.AppLovinAd
import com.google.android.ump.FormError
import com.vungle.ads.internal.u2_2
import common.IoUtils
import crashlog.CrashLogger
import eventstore.LocalEventStore
import kotlin.jvm.functions.Function0
import io.appmetrica.analytics.impl.I0
import io.appmetrica.analytics.impl.O0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import metadata.MetadataJson
import app.analytics2.UserMetadata
import metadata.UserMetadataStore
import model.WorkId
import org.json.JSONObject
import stdlib.LazyValue
import tasks.GuardedTask
import transport.TransportEvent
import transport.TransportTarget
import transportapi.ScheduleCallback
import transportscheduler.EventScheduler
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import yads.cm3
import yads.tm3
import yads.wm3
import yads.xm3
import yads.yp

/**
 * The four slots are only read inside run(), and each branch gives them a different meaning. A
 * caller must fill them in the order that branch casts them. If a slot holds the wrong type, a
 * ClassCastException is thrown when the task runs, not when it is built.
 */
class CallbackDispatcher(
    @JvmField val any1: Any?,
    @JvmField val any2: Any?,
    @JvmField val any3: Any?,
    @JvmField val any4: Any?,
    @JvmField val id: Int
) : Runnable {

    /**
     * Reorders its arguments into the slots: the list goes to any1, then userMetadata, sessionId
     * and rolloutsState, with id 21. The else branch of run() reads them back in that layout.
     */
    constructor(userMetadata: UserMetadata, sessionId: String, rolloutsState: Map<*, *>, list: List<*>) : this(
        list,
        userMetadata,
        sessionId,
        rolloutsState,
        21
    )

    /**
     * Only ids 0 to 20 have their own branch. Any other value, not just 21, falls through to the
     * metadata-writing branch.
     */
    override fun run() {
        when (id) {
            // Slot order is the scheduler list, the work id, the Configuration, then the
            // WorkDatabase.
            0 -> {
                val list = any1 as List<QueueTiming>
                val workSpec = any2 as WorkId
                val configuration = any3 as Configuration
                val database = any4 as WorkDatabase
                // The work id is cancelled on every scheduler in the list before anything is
                // scheduled again. If the list is empty, nothing is cancelled, but
                // SchedulerUtils.schedule is still called.
                for (workScheduler in list) {
                    workScheduler.cancel(workSpec.workSpecId)
                }
                // Reschedules against the same list that was just cancelled. That order makes each
                // scheduler drop its old entry for the work before receiving the new schedule.
                SchedulerUtils.schedule(configuration, database, list)
            }
            1 -> {
                val controller: g1_2 = any1 as g1_2
                val appLovinNativeAdImpl: AppLovinNativeAdImpl = any2 as AppLovinNativeAdImpl
                val activity: Activity = any3 as Activity
                val uri: Uri = any4 as Uri
                g1_2.c(controller, appLovinNativeAdImpl, activity, uri)
            }
            2 -> {
                val controller: g1_2 = any1 as g1_2
                val adView: com.applovin.impl.adview.a_2 = any2 as com.applovin.impl.adview.a_2
                val activity: Activity = any3 as Activity
                val uri: Uri = any4 as Uri
                g1_2.d(controller, adView, activity, uri)
            }
            3 -> {
                val handler: i2_2 = any1 as i2_2
                val name = any2 as String
                val listener: h2_2 = any3 as h2_2
                val jsonObject = any4 as JSONObject
                i2_2.a(handler, name, listener, jsonObject)
            }
            4 -> {
                val owner: j_2 = any1 as j_2
                val listener: j_2.b_2 = any2 as j_2.b_2
                val first = any3 as String
                val second = any4 as String
                j_2.a(owner, listener, first, second)
            }
            5 -> {
                val adImpl: MaxFullscreenAdImpl = any1 as MaxFullscreenAdImpl
                val activity: Activity = any2 as Activity
                val context: Context = any3 as Context
                val dictionaryUtils: com.applovin.impl.i_2 = any4 as com.applovin.impl.i_2
                MaxFullscreenAdImpl.r(adImpl, activity, context, dictionaryUtils)
            }
            6 -> {
                val adImpl: MaxFullscreenAdImpl = any1 as MaxFullscreenAdImpl
                val appOpenAdViewExtraParameters: String = any2 as String
                val channelName = any3 as String
                val activity: Activity = any4 as Activity
                MaxFullscreenAdImpl.m(adImpl, appOpenAdViewExtraParameters, channelName, activity)
            }
            7 -> {
                val consentManager: com.applovin.impl.privacy.cmp.a_2 = any1 as com.applovin.impl.privacy.cmp.a_2
                val consentError: FormError = any2 as FormError
                val owner: com.applovin.impl.m0_2 = any3 as com.applovin.impl.m0_2
                val listener: com.applovin.impl.privacy.cmp.a_2.a_3 =
                    any4 as com.applovin.impl.privacy.cmp.a_2.a_3
                // The call order differs from the slot order. any3 and any4 come first, followed
                // by any1 and any2.
                com.applovin.impl.privacy.cmp.a_2.f(owner, listener, consentManager, consentError)
            }
            8 -> {
                val presenter: r2_2 = any1 as r2_2
                val container: ViewGroup = any2 as ViewGroup
                val activity: Activity = any3 as Activity
                val appLovinFullscreenAdViewObserver: AppLovinFullscreenAdViewObserver =
                    any4 as AppLovinFullscreenAdViewObserver
                // The slot order here is container, then activity, but the call takes activity
                // first and the container last.
                r2_2.c(presenter, activity, appLovinFullscreenAdViewObserver, container)
            }

            9 -> {
                val source: s1_2 = any1 as s1_2
                val first = any2 as String
                val second = any3 as String
                val throwable: Throwable = any4 as Throwable
                s1_2.e(source, first, second, throwable)
            }
            10 -> {
                val manager: com.applovin.impl.sdk.d_2 = any1 as com.applovin.impl.sdk.d_2
                val outputFile: File = any2 as File
                val callback: com.applovin.impl.sdk.d_2.c_2 =
                    any3 as com.applovin.impl.sdk.d_2.c_2
                val callbacks: com.applovin.impl.sdk.d_2.a_2 =
                    any4 as com.applovin.impl.sdk.d_2.a_2
                com.applovin.impl.sdk.d_2.b(manager, outputFile, callback, callbacks)
            }
            11 -> {
                val path = any1 as String
                val sdk: com.applovin.impl.sdk.l_2 = any2 as com.applovin.impl.sdk.l_2
                val imageView: ImageView = any3 as ImageView
                val uri: Uri = any4 as Uri
                ImageViewUtils.c(path, sdk, imageView, uri)
            }
            12 -> {
                val listener: AppLovinAdViewEventListener = any1 as AppLovinAdViewEventListener
                val ad: AppLovinAd = any2 as AppLovinAd
                val appLovinAdView: AppLovinAdView = any3 as AppLovinAdView
                val code: AppLovinAdViewDisplayErrorCode =
                    any4 as AppLovinAdViewDisplayErrorCode
                x2_2.q(listener, ad, appLovinAdView, code)
            }

            // Unlike the other forwarding branches, this one calls a on the any1 instance, passing
            // the other three slots as arguments.
            13 -> {
                (any1 as wm3).a(any2 as xm3, any3 as tm3, any4 as cm3)
            }

            14 -> {
                val loader: yp = any1 as yp
                val impressionId: String = any2 as String
                val ref: kotlin.jvm.internal.h0_2 = any3 as kotlin.jvm.internal.h0_2
                val callback: Function0<*> = any4 as Function0<*>
                yp.a(loader, impressionId, ref, callback)
            }
            15 -> {
                val service: u2_2 = any1 as u2_2
                val context: Context = any2 as Context
                val placementId: String = any3 as String
                val lazyValue: LazyValue = any4 as LazyValue
                u2_2.a(service, context, placementId, lazyValue)
            }
            16 -> {
                val reporter: I0 = any1 as I0
                val first = any2 as String
                val second = any3 as String
                val third = any4 as String
                I0.a(reporter, first, second, third)
            }
            17 -> {
                val reporter: O0 = any1 as O0
                val first = any2 as String
                val second = any3 as String
                val pluginErrorDetails: PluginErrorDetails = any4 as PluginErrorDetails
                O0.a(reporter, first, second, pluginErrorDetails)
            }
            18 -> {
                val saveFile: File = any1 as File
                val cache: com.vungle.ads.internal.load.c_2 = any2 as com.vungle.ads.internal.load.c_2
                val request: com.vungle.ads.internal.downloader.l_2 =
                    any3 as com.vungle.ads.internal.downloader.l_2
                val callback: com.vungle.ads.internal.load.i_2 = any4 as com.vungle.ads.internal.load.i_2
                // Takes the file first. Id 19 calls an overload with the same name using a
                // different slot layout, so the two ids are not interchangeable.
                com.vungle.ads.internal.load.c_2.a(saveFile, cache, request, callback)
            }
            19 -> {
                val request: com.vungle.ads.internal.downloader.l_2 =
                    any1 as com.vungle.ads.internal.downloader.l_2
                val callback: com.vungle.ads.internal.load.i_2 = any2 as com.vungle.ads.internal.load.i_2
                val cache: com.vungle.ads.internal.load.c_2 = any3 as com.vungle.ads.internal.load.c_2
                val downloadItem: com.vungle.ads.internal.downloader.c_2 =
                    any4 as com.vungle.ads.internal.downloader.c_2
                // The request comes first and the cache third, the reverse of id 18's layout, and
                // a download item replaces the file.
                com.vungle.ads.internal.load.c_2.a(request, callback, cache, downloadItem)
            }
            // Every outcome ends in exactly one onSchedule call. It receives null on success, an
            // IllegalArgumentException when the backend is unknown, or the caught exception.
            20 -> {
                val scheduler = any1 as EventScheduler
                val transportContext: TransportTarget = any2 as TransportTarget
                val transportScheduleCallback: ScheduleCallback = any3 as ScheduleCallback
                val event: TransportEvent = any4 as TransportEvent
                val logger = EventScheduler.LOGGER
                try {
                    val registry = scheduler.backendRegistry
                    val backendName = transportContext.backendName()
                    // The registry and, later, the backend and guard are cast to concrete classes.
                    // A ClassCastException from any of these casts is caught below and reported
                    // through onSchedule.
                    val backend = (registry as BackendRegistryImpl).get(backendName)
                    // If no backend is registered under the name, the event is not stored. The
                    // caller receives the warning message wrapped in an IllegalArgumentException.
                    if (backend == null) {
                        val message = "Transport backend '" + transportContext.backendName() + "' is not registered"
                        logger.warning(message)
                        transportScheduleCallback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The stored event is the backend's decorated copy, not the original event
                        // passed in.
                        val decoratedEvent = (backend as DefaultBackend).decorate(event)
                        val guard = scheduler.guard
                        val task = GuardedTask(scheduler, transportContext, decoratedEvent, 8)
                        (guard as LocalEventStore).runCriticalSection(task)
                        // Success is reported only after the critical section has returned without
                        // throwing.
                        transportScheduleCallback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // This catch reports failures from any step above, including the critical
                    // section, to the caller instead of rethrowing them.
                    logger.warning("Error scheduling event " + e.message)
                    transportScheduleCallback.onSchedule(e)
                }
            }
            else -> {
                // The fields are read in the same layout the secondary constructor stores them:
                // list, user metadata, session id, rollouts.
                val userMetadata = any2 as UserMetadata
                val sessionId = any3 as String
                val rolloutsState = any4 as Map<*, *>
                val list = any1 as List<*>
                val store = userMetadata.metadataStore
                val userIdRef = userMetadata.userId
                // The user-data file is written only when a user id reference is present. With a
                // null id, only the rollouts and list steps run.
                if (userIdRef.reference as String? != null) {
                    val reference = userIdRef.reference as String?
                    val file = store.fileStore.getSessionFile(sessionId, "user-data")
                    var writer: BufferedWriter? = null
                    try {
                        // For a user id "u1", the file content is the JSON object {"userId":"u1"}.
                        val json: JSONObject = MetadataJson()
                        json.put("userId", reference)
                        val content = json.toString()
                        // FileOutputStream without an append flag replaces any earlier user-data
                        // content for this session rather than adding to it.
                        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), UserMetadataStore.CHARSET))
                        writer.write(content)
                        writer.flush()
                    } catch (e: Exception) {
                        // Serialization and write failures are logged and swallowed, so the
                        // rollouts and list writes below still run.
                        CrashLogger.DEFAULT.error("Error serializing user metadata.", e)
                    } finally {
                        // Runs on every path, including when the stream could not be opened and
                        // writer is still null.
                        IoUtils.closeOrLog(writer, "Failed to close user metadata file.")
                    }
                }
                // An empty rollouts map skips writeKeys entirely, so the store is not called with
                // zero keys.
                if (!rolloutsState.isEmpty()) {
                    store.writeKeys(sessionId, rolloutsState, false)
                }
                // Entries are written only if the list is non-empty. Each of the three writes is
                // decided independently of the other two.
                if (!list.isEmpty()) {
                    store.writeEntries(sessionId, list)
                }
            }
        }
    }
}
