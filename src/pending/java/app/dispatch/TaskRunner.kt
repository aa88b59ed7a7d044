/*
 * Runs one deferred action chosen by mode, applying the stored second object to the stored first
 * object. Each branch casts both objects to the types it needs, so a mismatch fails with
 * ClassCastException when run is called rather than at construction. The branches clear a
 * displayed message, lazily open preferences, settle a script result read from an asset
 * descriptor, and provide deferred values. Others write bytes to a pipe, schedule serial tasks,
 * query the work database, set up a thread before running a task, complete a task from a Callable,
 * or tag views. Nothing is returned: any result leaves through the objects themselves.
 */
package app.dispatch

import dramerex.gk_2
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import androidx.javascriptengine.EvaluationResultSizeLimitExceededException
import androidx.javascriptengine.JavaScriptException
import androidx.javascriptengine.common.LengthLimitExceededException
import androidx.work.impl.WorkDatabase
import app.encoding.Adapter
import app.recommendation.InAppMessageManager
import app.ui3.MultiTypeWrapper
import hsdp.ReaderUtils
import boundary.BoundaryUtils
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.vungle.ads.BidTokenCallback
import components.DeferredProvider
import components.ProviderSet
import consumers.ResultConsumer
import eventbus.BusEvent
import eventbus.EventHandler
import events.PendingEvent
import executors.DelegatingTask
import executors.PriorityThreadFactory
import futures.CompletableTask
import inject.ValueProvider
import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.impl.Ag
import io.appmetrica.analytics.impl.M9
import io.appmetrica.analytics.impl.O0
import io.appmetrica.analytics.impl.Pa
import io.appmetrica.analytics.impl.Ub
import io.appmetrica.analytics.impl.Y
import io.appmetrica.analytics.impl.qd_2
import io.appmetrica.analytics.impl.sg_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Callable
import listeners.StateCallback
import di.graph.AppComponent
import logging.ResultMessage
import logging.SandboxConnection
import perfconfig.PerfPreferencesHolder
import perfmetrics.ProcessState
import perfmetrics.TraceMetricBuilder
import support.EventDispatcher
import support.StringResources
import tasks.SerialExecutor
import trackers.StateTracker
import transition.ViewTimingTracker
import work.ProgressIndicatorHost
import workdb.WorkSpecQueries
import yads.hx4
import yads.zo4

public class TaskRunner(
    public val mode: Int,
    public val first: Any?,
    public val second: Any?,
) : Runnable
{
    override fun run()
    {
        when (mode)
        {
            0 -> zo4.a(first as zo4, second as hx4)
            1 -> (first as InAppMessageManager).let {
                val value = second as InAppMessageManager.MessageHolder
                // The comparison is by identity, so the state is cleared only if the displayed
                // holder is still this exact one. A newer message posted in the meantime is left
                // in place.
                if (it.displayState.value === value) {
                    it.displayState.update(null)
                }
            }
            2 -> io.appmetrica.analytics.billing.impl.j_2.a(first as io.appmetrica.analytics.billing.impl.j_2, second as ProductInfo)
            3 -> (first as List<*>).let { listeners ->
                val value = second as StateTracker
                // currentState is read again for each listener, so a change during the loop
                // reaches only the later listeners.
                listeners.forEach {
                    (it as StateCallback).onStateChanged(value.currentState)
                }
            }
            4 -> (first as PerfPreferencesHolder).let {
                val value = second as Context?
                if (it.preferences == null && value != null) {
                    // Preferences are opened only while still null and a context is given. A null
                    // context leaves them unset for a later run.
                    it.preferences = value.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            5 -> com.vungle.ads.internal.x2_2.a(first as BidTokenCallback, second as Lazy<Nothing>)
            6 -> (first as Adapter).let {
                val value = second as gk_2
                // Here the adapter's delegate is passed to value, the reverse of the next branch,
                // where first consumes second.
                value.accept(it.delegate as ResultMessage)
            }
            7 -> (first as ResultConsumer).let {
                val value = second as ResultMessage
                it.accept(value)
            }
            8 -> (first as AppComponent).let {
                val value = second as AssetFileDescriptor
                it.session.let { impl ->
                    impl.attach(it.completer)
                    // Each failure settles the completer with an exception and returns early, so
                    // set is reached only after a successful read.
                    val result: String = try {
                        ReaderUtils.readAssetAsString(value, impl.maxLength, false)
                    } catch (exception: IOException) {
                        it.completer.setException(JavaScriptException("Retrieving result failed: " + exception.message))
                        return
                    } catch (exception: UnsupportedOperationException) {
                        it.completer.setException(JavaScriptException("Retrieving result failed: " + exception.message))
                        return
                    } catch (exception: LengthLimitExceededException) {
                        val message: String? = exception.message
                        // A size-limit failure keeps its message when there is one. Otherwise the
                        // exception is created without a message.
                        if (message != null) {
                            it.completer.setException(EvaluationResultSizeLimitExceededException(message))
                            return
                        }
                        it.completer.setException(EvaluationResultSizeLimitExceededException())
                        return
                    }
                    it.completer.set(result)
                }
            }
            9 -> (first as android.content.Context).let {
                val value = second as SandboxConnection
                it.unbindService(value)
            }
            10 -> (first as EventDispatcher).let {
                val value = second as PendingEvent
                it.dispatch(value)
            }
            11 -> (first as DeferredProvider).let {
                val value = second as ValueProvider
                // A second call finds the delegate already set and throws before touching the
                // handler.
                if (it.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The old handler is taken and cleared and the delegate is set under the lock.
                // Then handle runs on the old handler after the lock is released, with the new
                // provider.
                synchronized(it) {
                    val old = it.handler
                    it.handler = null
                    it.delegate = value
                    old
                }.handle(value)
            }
            12 -> (first as ProviderSet).let {
                val value = second as ValueProvider
                synchronized(it) {
                    val value2 = it.values
                    // Before values exist the provider is queued unresolved. Afterwards get is
                    // called at once and its result is stored.
                    if (value2 == null) {
                        it.pendingProviders.add(value)
                    } else {
                        value2.add(value.get())
                    }
                }
            }
            13 -> (first as Map.Entry<*, *>).let {
                // Only the entry's key is used, and its value is ignored.
                val value = second as BusEvent
                (it.key as EventHandler).handle(value)
            }
            14 -> (first as ByteArray).let {
                val value = second as ParcelFileDescriptor.AutoCloseOutputStream
                try {
                    // Write and flush failures are logged, not thrown. Close is still attempted,
                    // and its own IOException is ignored.
                    value.write(it)
                    value.flush()
                } catch (e: IOException) {
                    Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", e)
                } finally {
                    try {
                        value.close()
                    } catch (_: IOException) {
                    }
                }
            }
            15 -> M9.a(first as sg_2, second as Ag)
            16 -> M9.a(first as M9, second as sg_2)
            17 -> O0.a(first as O0, second as PluginErrorDetails)
            18 -> Pa.a(first as sg_2, second as Pa)
            19 -> Ub.a(first as Ub, second as Y)
            20 -> qd_2.a(first as qd_2, second as List<*>)
            21 -> io.appmetrica.analytics.idsync.impl.q_2.a(first as io.appmetrica.analytics.idsync.impl.q_2, second as io.appmetrica.analytics.idsync.impl.G)
            22 -> (first as SerialExecutor).let {
                val value = second as Runnable
                try {
                    // scheduleNext runs in finally, so a task that throws still lets the next
                    // queued task start while the exception keeps propagating.
                    value.run()
                } finally {
                    it.scheduleNext()
                }
            }
            23 -> ProgressIndicatorHost.handleWorkId(
                first as BoundaryUtils,
                (second as UUID).toString(),
            )
            24 -> (first as WorkDatabase).let {
                val value = second as BoundaryUtils
                val _dao = it.workSpecDao() as WorkSpecQueries
                // Selects ids of work specs that carry the given tag and whose state is not 2, 3
                // or 5. The tag is bound as argument 1.
                val _statement = androidx.room.a1_2.e(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)")
                _statement.N(1, "offline_ping_sender_work")
                val _db = _dao.database
                // This is Room's check that this blocking query is not running inside a suspending
                // transaction.
                _db.assertNotSuspendingTransaction()
                val _cursor: Cursor = StringResources.query(_db, _statement, false)
                val _result: ArrayList<String> = try {
                    // The list is sized from the cursor count. With no matching rows it stays
                    // empty and no id is handled.
                    val _list = ArrayList<String>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _list.add(_cursor.getString(0))
                    }
                    _list
                } finally {
                    // The cursor and the statement are released even if reading a row throws.
                    _cursor.close()
                    _statement.release()
                }
                // Ids are handled only after the cursor is closed, each with the same value.
                _result.forEach { id ->
                    ProgressIndicatorHost.handleWorkId(value, id)
                }
            }
            25 -> (first as PriorityThreadFactory).let {
                val value = second as Runnable
                // Priority and strict-mode policy are applied to the current thread before the
                // task runs. A null policy leaves the existing one in place.
                android.os.Process.setThreadPriority(it.priority)
                val policy = it.threadPolicy
                if (policy != null) {
                    android.os.StrictMode.setThreadPolicy(policy)
                }
                value.run()
            }
            26 -> (first as Callable<*>).let {
                val value = second as MultiTypeWrapper
                val task: CompletableTask = value.wrapped as DelegatingTask
                // Any Exception from call completes the task exceptionally instead of propagating,
                // but Errors are not caught.
                try {
                    task.complete(it.call())
                } catch (ex: Exception) {
                    task.completeExceptionally(ex)
                }
            }
            27 -> (first as AppStartTrace).let {
                val value = second as TraceMetricBuilder
                it.d.c(value.build() as TraceMetric, ProcessState.FOREGROUND_BACKGROUND)
            }
            28 -> com.vungle.ads.internal.load.k.a(first as com.vungle.ads.internal.load.l_2, second as Throwable)
            else -> (first as ViewTimingTracker).let {
                val value = second as Array<View>
                // A key of -1 turns off that step. When both keys are set, each view is first
                // stamped with System.nanoTime and then has the other key cleared to null.
                if (it.timestampTagKey != -1) {
                    value.forEach { item ->
                        item.setTag(it.timestampTagKey, System.nanoTime())
                    }
                }
                if (it.clearedTagKey != -1) {
                    value.forEach { item ->
                        item.setTag(it.clearedTagKey, null)
                    }
                }
            }
        }
    }
}
