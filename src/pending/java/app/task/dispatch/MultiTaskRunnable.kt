/*
 * Packs many unrelated deferred actions into one Runnable: the integer type picks a branch, and
 * the two object slots target and arg are cast differently in each branch. Types 0 to 5 work on a
 * call router and a hedging stream. Type 3 creates a substream and posts a type 2 runnable that
 * wraps the type 3 runnable itself. Type 2 then registers the substream under the stream lock, may
 * schedule the next type 3 after the policy delay, and drains the substream. Any type outside 0 to
 * 10 falls through to the request-context branch at the end.
 */
package app.task.dispatch

import android.app.Application
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import app.charset.ReaderCoroutine
import app.exercise3.ContinueDialogFragment
import app.exercise3.DialogDismissClickListener
import app.keyset.TaggedHolder
import app.keyset.TraceSection
import app.ui.binding.ChartHolder
import app.utils.CoroutineUtils
import click.MultiClickDetector
import com.ralvilin.alexander.ralvilin.R
import dialogs.DialogBuilder
import kotlin.jvm.functions.Function0 as ActionLambdaSource
import internal.J.N
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import org.chromium.net.impl.CronetUrlRequestContext
import recreate.RecreationCallbacks
import recreate.RecreationReflection
import rpc.CallMetadata
import rpc.CallStatus
import scheduling.FutureCanceller
import scope.ScopeProvider
import work.PendingWork

/**
 * Each branch casts target and arg to the classes it expects, so pairing a type with objects of
 * other classes throws ClassCastException only when run is called.
 */
class MultiTaskRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val arg: Any?) :
    Runnable {

    // Takes the two objects in reverse order; the flag only selects this overload.
    constructor(type: Int, arg: Any?, target: Any?, reversed: Boolean) : this(type, target, arg)

    override fun run() {
        when (type) {
            0 ->
                (target as CallRouter).run {
                    val awaitingReg = (arg as PendingCall)

                    // Calls are held back while the router still has its initial pending selector.
                    if (selector.get() !== CallManager.INITIAL_PENDING) {
                        // Once the selector has moved past the initial value, the call is handed
                        // back through reprocess and is not queued.
                        awaitingReg.reprocess()
                        return
                    }
                    // The set is created lazily, and the in-use tracker is marked only when the
                    // first call creates it; a LinkedHashSet keeps arrival order and ignores a
                    // duplicate call.
                    var set = manager.pendingCalls
                    if (set == null) {
                        set = LinkedHashSet()
                        manager.pendingCalls = set
                        manager.inUseTracker.update(manager.pendingCallsMarker, true)
                    }
                    set.add(awaitingReg)
                }
            // The delayed task runs to completion on the current thread before its follow-up is
            // posted to the manager's sync executor.
            1 -> {
                (target as DelayedTask).run()
                val pendingCall = arg as PendingCall
                pendingCall.router.manager.syncExecutor
                    .execute(androidx.lifecycle.f0_2(pendingCall, 15))
            }
            2 -> {
                // Here target is the type 3 runnable, so its target is the stream and its arg is
                // the canceller that scheduled it.
                val hedgingRunnable = target as MultiTaskRunnable
                val stream = hedgingRunnable.target as HedgingStream
                val substream = arg as Substream
                // Stays true unless the canceller was still live inside the lock, so a cancelled
                // hedge discards the new substream.
                var cancelled = true
                var shouldHedging: FutureCanceller? = null
                synchronized(stream.lock) {
                    if (!(hedgingRunnable.arg as FutureCanceller).cancelled) {
                        stream.state = stream.state.addActiveHedge(substream)
                        val throttle = stream.throttle
                        // Worked example: with threshold 2, a token count of 3 allows another
                        // hedge, while a count of 2 freezes hedging; a null throttle never blocks
                        // hedging.
                        if (stream.hasPotentialHedging(stream.state)
                            && (throttle == null || throttle.tokenCount.get() > throttle.threshold)
                        ) {
                            // Another hedged attempt may follow, so arm a new canceller for it.
                            val localCallback = FutureCanceller(stream.lock)
                            stream.scheduledHedging = localCallback
                            shouldHedging = localCallback
                        } else {
                            // No further attempts: freeze hedging.
                            val state = stream.state
                            // Rebuilds the state with only the frozen flag set to true, and keeps
                            // the same instance if it is already frozen.
                            stream.state = if (!state.hedgingFrozen) HedgingState(
                                state.buffer,
                                state.drainedSubstreams,
                                state.activeHedges,
                                state.winningSubstream,
                                state.cancelled,
                                state.passThrough,
                                true,
                                state.hedgingAttemptCount
                            ) else state
                            stream.scheduledHedging = null
                        }
                        cancelled = false
                    }
                }

                if (cancelled) {
                    // The discarded substream is started with a holder listener before it is
                    // cancelled.
                    substream.stream.start(ChartHolder(10, stream, substream, false))
                    (arg as Substream).stream.cancel(CallStatus.CANCELLED.withDescription("Unneeded hedging"))
                } else {
                    // Scheduling happens outside the lock, and the future is attached to the
                    // canceller armed above, so a later cancel can reach it.
                    shouldHedging?.run {
                        setFuture(
                            stream.scheduler.schedule(
                                MultiTaskRunnable(
                                    3,
                                    stream,
                                    this
                                ), stream.hedgingPolicy.delayNanos,
                                TimeUnit.NANOSECONDS
                            )
                        )
                    }
                    (hedgingRunnable.target as HedgingStream).drain(arg as Substream)
                }
            }
            3 -> {
                // Creates the next hedged attempt and starts it on the call executor.
                val hedgingRunnable = target as HedgingStream
                // Uses the current attempt count; a null result means no substream, so nothing is
                // posted.
                val newStream = hedgingRunnable.createSubstream(hedgingRunnable.state.hedgingAttemptCount, false)
                newStream?.also {
                    (target as HedgingStream).callExecutor.execute(MultiTaskRunnable(2, this,
                        newStream))
                }
            }
            // Types 4 and 5 forward a listener event to the stream kept in the holder's target.
            4 ->
                ((target as ChartHolder).target as HedgingStream).listener.headersRead(arg as CallMetadata)
            5 ->
                ((target as ChartHolder).target as HedgingStream).listener.messagesAvailable(arg as MessageProducer)
            6 -> {
                val owner = arg as androidx.lifecycle.b0_2
                // Launches a ReaderCoroutine for the pending work in the scope tied to the owner
                // in arg.
                CoroutineUtils.launch(
                    ScopeProvider.scopeOf(owner),
                    null,
                    null,
                    ReaderCoroutine(owner, target as PendingWork, null, 28),
                    3
                )
            }
            // Stores target as the recreating token on the callbacks in arg.
            7 -> (arg as RecreationCallbacks).recreatingToken = target
            8 -> (arg as Application).unregisterActivityLifecycleCallbacks(
                target as RecreationCallbacks
            )
            9 -> try {
                val stopMethod: Method? = RecreationReflection.performStopWithReason
                if (stopMethod != null) {
                    // Prefers the overload that takes a reason string and falls back to the plain
                    // stop method when that one is absent.
                    stopMethod.invoke(arg, target, false, "AppCompat recreation")
                } else {
                    RecreationReflection.performStop.invoke(arg, target, false)
                }
            } catch (e: RuntimeException) {
                // Only an exact RuntimeException whose message starts with "Unable to stop" is
                // rethrown; any other RuntimeException, subclasses included, is dropped without a
                // log, and other throwables are logged.
                if (e.javaClass == RuntimeException::class.java
                    && e.message?.startsWith("Unable to stop") == true
                ) {
                    throw e
                }
            } catch (t: Throwable) {
                Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
            }
            10 -> {
                val eventDelegate = target as MultiClickDetector
                val savedState = eventDelegate.listener
                // Example: a count of 1 shows no dialog, while 2 or more pauses the exercise and
                // shows it; either way the count is reset below.
                if (eventDelegate.clickCount >= 2) {
                    val holder = savedState as TaggedHolder
                    val dialogFragment = holder.fragment as ContinueDialogFragment
                    dialogFragment.exerciseViewModel().pause()
                    val notNowListenerRef = holder.negativeAction as ActionLambdaSource<Unit>
                    val startReadingListenerRef = holder.positiveAction as ActionLambdaSource<Unit>
                    val builder = DialogBuilder(dialogFragment.requireContext())
                    builder
                        .setTitle(R.string.exercise_finish_dialog_title)
                        .setMessage(R.string.exercise_finish_dialog_message)
                        .setPositiveButton(R.string.exercise_finish_dialog_positive, DialogDismissClickListener(0, startReadingListenerRef))
                        .setNegativeButton(R.string.exercise_finish_dialog_negative, DialogDismissClickListener(1, notNowListenerRef))
                        .setCancelable(false)
                    val dialog = builder.create()
                    dialog.show()
                    // Keeps the dialog on the fragment so the fragment can reach it later.
                    dialogFragment.finishDialog = dialog
                }
                eventDelegate.clickCount = 0
            }
            else -> {
                val context = target as CronetUrlRequestContext
                // Initialization runs while holding the lock on context.a.
                synchronized(context.a) {
                    TraceSection.begin("CronetUrlRequestContext#CronetUrlRequestContext initializing request context")
                    try {
                        N.M6Dz0nZ5(context.e, context)
                    } catch (t: Throwable) {
                        // If ending the trace section also fails, that error is attached as
                        // suppressed so the original throwable is the one rethrown.
                        try {
                            Trace.endSection()
                        } catch (suppressed: Throwable) {
                            t.addSuppressed(suppressed)
                        }
                        throw t
                    }
                    Trace.endSection()
                }
                // arg may be null, in which case no timing is recorded.
                val counter = arg as org.chromium.net.impl.j_2?
                counter?.run {
                    // Worked example: an uptime of 5000 with b at 4200 gives 800, stored in c.c.
                    val elapsed = (SystemClock.uptimeMillis() - b).toInt()
                    synchronized(c) {
                        c.c = elapsed
                        // a.f(c) is called only when both c.b and the new c.c are non-negative.
                        if (c.b >= 0 && c.c >= 0) a.f(c)
                    }
                }
            }
        }
    }

}
