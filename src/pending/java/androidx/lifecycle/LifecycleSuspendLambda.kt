/*
 * Packs several unrelated suspend bodies into one SuspendLambda, with variant choosing the body
 * and target and argument carrying its inputs. invoke builds a fresh instance through create and
 * runs it once with a success result. invokeSuspend has no suspension point of its own, so each
 * body returns its value directly. Variant 7 blocks the calling thread instead of suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import android.net.Uri
import app.await.DeferredAwaitLambda
import app.blocking.BlockingCall
import bundled.BundledBookLoader
import app.launch.DeferredBlockTask
import app.publish.Hook
import app.publish.RunningState
import app.ranking.Ranked
import app.ranking.RankedEntry
import app.reader.ContentUriDocumentAccess
import app.reader.LegacyMigrationTask
import app.reader.ReaderRepository
import app.reader.ReaderViewModel2
import app.reader.document.DocumentErrorKind
import app.backup2.SessionSaveBlock
import app.work.JobSlot
import com.aldario.ralvilin.reader.ports.ExternalDocumentAccessException
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// Several suspend lambdas share this class; `variant` selects which body runs.
class LifecycleSuspendLambda(
    val target: Any?,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * For most variants, create sets this to the receiver value. For variants 2, 3 and 4 it is a
     * value fixed at construction that create carries over unchanged.
     */
    var argument: Any? = null

    /**
     * Wraps a two-argument block as variant 7, so running it goes through the blocking bridge
     * further down.
     */
    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : this(block, completion, 7)

    constructor(argument: Any?, target: Any?, completion: Continuation<Any?>?, variant: Int) : this(target, completion, variant) {
        this.argument = argument
    }

    @Override
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (variant) {
            // Variants 2 to 4 keep their built-in argument and ignore value. Every other variant
            // takes value, usually the receiving CoroutineScope, as its argument.
            2, 3, 4 -> LifecycleSuspendLambda(argument, target, continuation, variant)
            else -> LifecycleSuspendLambda(target, continuation, variant).also { it.argument = value }
        } as Continuation<Unit>
    }

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is the receiver and p2 the caller's continuation. The fresh copy runs at once.
        return (create(p1, p2 as Continuation<*>) as LifecycleSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    @Override
    public override fun invokeSuspend(result: Result<Any?>): Any? {

        // Rethrows if resumed with a failure. The first run from invoke always passes success.
        result.getOrThrow()

        when (variant) {
            0 -> {
                val p: CoroutineScope = argument as CoroutineScope
                val lifecycleScope = target as LifecycleCoroutineScopeImpl
                val lifeCycleEntry: Lifecycle = lifecycleScope.lifecycle
                // Any state other than DESTROYED is at or above INITIALIZED, so a destroyed
                // lifecycle cancels the receiving scope instead of registering the observer.
                if (lifeCycleEntry.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifeCycleEntry.addObserver(lifecycleScope)
                } else {
                    p.coroutineContext.cancel(null)
                }
                return Unit
            }
            1 -> {
                val it: Hook = argument as Hook
                val uistate = (target as ReaderViewModel2).uiState
                uistate.value = uistate.value.copy(hook = it)
                // true once the hook is no longer a RunningState, false while it still is.
                return it !is RunningState
            }
            2 -> {
                val inputstream: InputStream? = (argument as ContentUriDocumentAccess).contentResolver.openInputStream(target as Uri)
                // A null stream from the resolver is turned into an IO_FAILURE error instead of
                // being returned.
                return inputstream ?: throw ExternalDocumentAccessException(DocumentErrorKind.IO_FAILURE)
            }
            3 -> {
                return Unit
            }
            4 -> {
                val repo = argument as ReaderRepository
                var shotlocale = target as String
                shotlocale = BundledBookLoader.Companion.normalizeLocale(shotlocale)
                // The migration is launched in the repository's own scope with the normalized
                // locale, and this body returns without waiting for it.
                repo.scope.launch(block = LegacyMigrationTask(repo, false, shotlocale, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            5 -> {
                // Only a RankedEntry whose rank is less than or equal to the target's gives true.
                // null or any other Ranked gives false.
                val i = argument as Ranked?
                return i is RankedEntry && i.rank <= (target as Ranked).rank
            }
            6 -> {
                val coroutineContext = (argument as CoroutineScope).coroutineContext
                val call = target as BlockingCall
                try {
                    // Interrupts this thread when the surrounding job gets cancelled.
                    val threadState = ThreadState()
                    threadState.setup(coroutineContext.job)
                    try {
                        return call.invoke()
                    } finally {
                        // Cleared in finally so an interrupt aimed at this call does not carry
                        // over to later work on the same thread.
                        threadState.clearInterrupt()
                    }
                } catch (e: InterruptedException) {
                    // The interrupt is reported as cancellation, with the InterruptedException
                    // kept as cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            7 -> {
                // The receiving scope must carry a dispatcher, or !! throws here.
                val interceptor = (argument as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the task on this thread right away. The task is handed the
                // deferred and the block that the loop below waits on.
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    DeferredBlockTask(deferred, target as Function2<Any?, Any?, Any?>, null) as suspend CoroutineScope.() -> Unit
                )
                // If runBlocking on the same interceptor is interrupted, it is retried while
                // deferred is incomplete. Once deferred completes, getCompleted returns its value
                // or rethrows its failure.
                while (!deferred.isCompleted) {
                    try {
                        return runBlocking(interceptor, DeferredAwaitLambda(deferred, null, 18) as suspend CoroutineScope.() -> Any?)
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                return deferred.getCompleted()
            }
            else -> {
                val p: CoroutineScope = argument as CoroutineScope
                val slot = target as JobSlot
                // Empties the slot and hands the job it held to the new save block.
                val previous = slot.currentJob.getAndSet(null) as Job?
                val jod = slot.currentJob
                val launched = p.launch(block = SessionSaveBlock(previous, slot, null, 18) as suspend CoroutineScope.() -> Unit)
                while (true) {
                    // The new job goes into the slot only if it is still empty, giving true. If
                    // another job got in first, the result is false, though the launched job keeps
                    // running.
                    if (jod.compareAndSet(null, launched)) {
                        return true
                    }
                    // The swap failed but the slot reads empty again, meaning it was cleared in
                    // between, so the loop tries once more.
                    if (jod.get() == null) {
                        continue
                    }
                    return false
                }
            }
        }
    }
}
