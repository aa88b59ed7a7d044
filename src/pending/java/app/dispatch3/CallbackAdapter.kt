/*
 * Routes calls from many callback interfaces to one stored target, casting it to whatever type the
 * called method expects, with the integer type picking the branch where one method serves several
 * roles. Task continuations, success listeners and consumers take in results and pass them on to
 * the target. execute runs event store jobs inside a database transaction. Load results are
 * wrapped in a TaskDispatcher and posted to the main looper. A target and type that do not match
 * fail with a ClassCastException at the cast.
 */
package app.dispatch3

import dramerex.t44
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.accessibility.TouchExplorationListener
import app.collections.CollectionOps
import app.compose.ComposableLambdaSource
import app.coroutines.CompletionAction
import app.deferred.DependencyProvider
import app.deferred.ProviderHandler
import app.delivery.PayloadTransformer
import app.firebase.TaskFactory
import app.formats.UnknownFormat
import app.functional.Consumer
import app.futures.FutureCompleter
import app.futures.FutureResolver
import app.helpers.CursorHandler
import app.helpers.MetricsBuilder
import app.inputs.ItemBinding
import app.jobs.CancellableJob
import app.jobs.ConvertContinuation2
import app.metrics.ClientMetrics
import app.metrics.DropReason
import app.pipeline.ResultFactory
import app.pipeline.ResultValue
import app.registry.ListenerRegistry
import app.requests.RequestContext
import app.results.LoadCallback
import app.results.LoadResult
import app.sessions.SessionEvent
import app.sessions.SessionEventEncoding
import app.settings.FetchedConfig
import app.sources.EmitterSource
import app.storage.EventCleaner
import app.storage.EventStore
import app.storage.MetricsSource
import app.streams.StreamEmitter
import app.sync.GuardedAction
import app.tasks.EvidenceHint
import app.tasks.LazyHolder
import app.tasks.SessionState
import app.tasks.TestDeviceHelper
import app.tasks.TriggerUpdater
import app.transport.AccessPolicy
import app.viewcompat.InsetsCompat
import app.viewcompat.InsetsListener
import app.work.WorkProcessor
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.yandex.mobile.ads.mediation.google.m0_2
import com.yandex.mobile.ads.mediation.google.r1_2
import com.yandex.mobile.ads.mediation.google.s1_2
import java.util.concurrent.CountDownLatch

/**
 * Adapts [target] to a number of callback interfaces; [type] selects the behaviour where several share one method.
 */
class CallbackAdapter(val target: Any?, val type: Int) :
    GuardedAction,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    ResultFactory,
    TouchExplorationListener,
    Consumer,
    ProviderHandler,
    InsetsListener,
    FutureResolver,
    com.vungle.ads.internal.ui.view.b_2,
    EmitterSource,
    SessionState,
    SuccessContinuation<Any?, Any?>,
    LoadCallback,
    PayloadTransformer,
    m0_2 {

    /**
     * Type 24 builds the view from an s1_2 target, and every other type treats the target as r1_2.
     */
    override fun a(context: Context): View {
        return when (type) {
            24 -> com.yandex.mobile.ads.mediation.google.n_2.a(target as s1_2, context)
            else -> com.yandex.mobile.ads.mediation.google.n_2.a(target as r1_2, context)
        }
    }

    /**
     * Both branches read a campaign fetch response: type 10 gathers trigger event names, and any
     * other type updates the test device flags.
     */
    override fun accept(o1: Any?) {
        when (type) {
            10 -> {
                val updater = target as TriggerUpdater
                val response = o1 as FetchEligibleCampaignsResponse
                // A set, so an event name used by several conditions is registered only once;
                // blank names are skipped below.
                val eventNames = HashSet<String>()
                for (content in response.messagesList) {
                    for (condition in content.triggeringConditionsList) {
                        if (!TextUtils.isEmpty(condition.event.name)) {
                            eventNames.add(condition.event.name)
                        }
                    }
                }
                if (eventNames.size > 50) {
                    EvidenceHint.logInfo("Too many contextual triggers defined - limiting to 50")
                }
                EvidenceHint.logDebug("Updating contextual triggers for the following analytics events: $eventNames")
                updater.eventRegistry.registerAll(eventNames)
            }

            else -> {
                val helper = target as TestDeviceHelper
                val response = o1 as FetchEligibleCampaignsResponse
                val settings = helper.settings
                // Once a device is marked as a test device, nothing below runs again, so fetch
                // counting stops too.
                if (!helper.isTestDevice) {
                    // Because && short-circuits, fetchCount grows only while the install is still
                    // fresh. For example, a count of 4 becomes 5 on the next fetch, which reaches
                    // the limit and clears the fresh install flag both in memory and in settings.
                    if (helper.isFreshInstall && ++helper.fetchCount >= 5) {
                        helper.isFreshInstall = false
                        settings.setBoolean("fresh_install", false)
                    }
                    // The first test campaign found marks the device and returns, so later
                    // messages are not looked at.
                    for (content in response.messagesList) {
                        if (content.isTestCampaign) {
                            helper.isTestDevice = true
                            settings.setBoolean("test_device", true)
                            EvidenceHint.logInfo("Setting this device as a test device")
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Encodes a session event to text with the shared encoder, logs its event type and returns the
     * text as UTF-8 bytes.
     */
    override fun apply(input: Any?): Any? {
        val event = input as SessionEvent
        val encoded = SessionEventEncoding.ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event Type: ${event.eventType.name}")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    override fun onProviderReady(provider: DependencyProvider) {
        (target as LazyHolder).value = provider.get()
    }

    /**
     * Installs a new adapter of type 17 that wraps the emitter as the holder's listener, so later
     * events reach this emitter.
     */
    override fun subscribe(emitter: StreamEmitter) {
        (target as UnknownFormat).holder.listener = CallbackAdapter(emitter, 17)
    }

    /**
     * Adds the source under the registry lock and assigns the combined result back to the shared
     * field, so concurrent registrations do not overwrite each other.
     */
    fun registerTrigger() {
        val source = target as ComposableLambdaSource
        synchronized(ListenerRegistry.lock) {
            ListenerRegistry.observers = CollectionOps.combine(ListenerRegistry.observers, source)
        }
    }

    /**
     * Runs one event store job chosen by type: 0 reads drop metrics, 1 deletes old events, 2
     * clears drop counts, and any other value reschedules contexts that still have events. Only
     * types 0 and 1 return a value; the others return null.
     */
    override fun execute(): Any? {
        when (type) {
            0 -> {
                val dbHelper = (target as MetricsSource) as EventStore
                // Starting metrics object with no time range or global state, empty sources and an
                // empty namespace; the cursor handler receives it along with the config map.
                val emptyDrop = MetricsBuilder(1, false).apply {
                    timeRange = null
                    sources = ArrayList()
                    globalState = null
                    namespace = ""
                }
                val configValuesMap: MutableMap<String, String> = HashMap()

                val database = dbHelper.database()
                // endTransaction in the finally block rolls back if the handler throws, because
                // setTransactionSuccessful is then never reached.
                database.beginTransaction()
                return try {
                    val cursor = database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf()
                    )

                    // The cursor handler of kind 12 turns the drop rows into client metrics, which
                    // are returned once the commit is marked.
                    val metrics = EventStore.withCursor(cursor, CursorHandler(dbHelper, configValuesMap, emptyDrop, 12)) as ClientMetrics
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }

            1 -> {
                val dbHelper = (target as EventCleaner) as EventStore
                // Events older than the configured maximum age expire. For example, with now at
                // 1000 ms and a maximum age of 300 ms the cutoff is 700, and every event stamped
                // before 700 is counted and removed.
                val cutoff = dbHelper.clock.now() - dbHelper.config.maxEventAgeMs

                val database = dbHelper.database()
                database.beginTransaction()
                return try {
                    // One argument array serves both the count query and the delete, so both use
                    // the same cutoff.
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Each row gives one transport and its number of expired events, which are
                        // recorded as dropped for being too old before they are deleted.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            dbHelper.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The delete runs after the counts are recorded and in the same transaction,
                    // so counts and deletion commit together; the number of deleted rows is the
                    // result.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
            }

            2 -> {
                val store = (target as MetricsUploader).eventStore as EventStore

                val database = store.database()
                database.beginTransaction()
                try {
                    // Clears all drop counters, then stamps the global state with the current time
                    // as the last upload. Both run in one transaction, so neither is kept without
                    // the other.
                    database.compileStatement("DELETE FROM log_event_dropped").run { execute()
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${store.clock.now()}").run { execute() } }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }

            else -> {
                val initializer = target as PendingWorkScheduler
                val database = (initializer.eventStore as EventStore).database()
                database.beginTransaction()
                // Finds each transport context that still has at least one event, using a join on
                // context id and the row mapper of kind 10.
                val iterable = try {
                    val contexts = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e " +
                                    "WHERE e.context_id = t._id",
                            arrayOf()
                        ),
                        WorkProcessor(10)
                    ) as List<AccessPolicy>
                    database.setTransactionSuccessful()
                    contexts
                } finally {
                    database.endTransaction()
                }

                // Scheduling happens after the transaction has ended, so no transaction is open
                // while each context is passed to the scheduler with the argument 1.
                for (context in iterable) {
                    initializer.scheduler.schedule(context, 1)
                }
            }
        }
        return null
    }

    /**
     * Ignores the request and always returns the stored result value.
     */
    override fun create(context: RequestContext): ResultValue {
        return target as ResultValue
    }

    override fun onSuccess(o1: Any?) {
        com.vungle.ads.internal.platform.c_2.a(target as com.vungle.ads.internal.platform.c_2, o1 as AppSetIdInfo)
    }

    /**
     * Only a binding whose text view has input type 0 is changed; if there is no text view, or its
     * input type is nonzero, nothing happens.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val binding = target as ItemBinding
        val textView = binding.textView
        if (textView != null) {
            if (textView.inputType != 0) {
                return
            }
            // Value 2 hides the target view from accessibility services while touch exploration is
            // on, and 1 marks it important again when it is off.
            binding.targetView.importantForAccessibility = if (enabled) 2 else 1
        }
    }

    override fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat {
        return com.vungle.ads.internal.ui.l_2.a(target as com.vungle.ads.internal.ui.l_2, view, insets)
    }

    /**
     * Type 4 releases one latch count and yields null. Type 7 chains the task the factory returns.
     * Any other type runs the runnable and returns an already completed null task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            4 -> {
                (target as CountDownLatch).countDown()
                null
            }

            7 -> (target as TaskFactory).call() as Task<*>

            else -> {
                (target as Runnable).run()
                Tasks.forResult<Any?>(null)
            }
        }
    }

    override fun a(x: Float, y: Float) {
        com.vungle.ads.internal.ui.view.m_2.a(target as com.vungle.ads.internal.ui.view.m_2, x, y)
    }

    /**
     * Both branches post to the main looper, so the load result is delivered on the main thread
     * whatever thread calls this. Type 20 sends it to a t44 target, and other types send it to
     * another adapter.
     */
    override fun onSuccess(result: LoadResult) {
        when (type) {
            20 -> {
                Handler(Looper.getMainLooper()).post(TaskDispatcher(12, target as t44, result))
            }

            else -> {
                Handler(Looper.getMainLooper()).post(TaskDispatcher(13, target as CallbackAdapter, result))
            }
        }
    }

    /**
     * Forwards the job's completion to the completer through a completion action of kind 8 and
     * returns a label string describing the future.
     */
    override fun attach(completer: FutureCompleter): Any? {
        val job: CancellableJob = target as ConvertContinuation2
        job.onCompletion(CompletionAction(8, completer, job))
        return "Deferred.asListenableFuture"
    }

    /**
     * Ignores the incoming result and returns a completed task holding the stored fetched config.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as FetchedConfig)
    }
}
