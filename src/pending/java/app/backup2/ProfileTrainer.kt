/*
 * Gates access to a profile store like a reader-writer lock for coroutines. Shared blocks run at
 * the same time, and an exclusive block waits until every running shared block has left. A Mutex
 * serialises entry, and the recovery step with retries runs there before either kind of block
 * starts. A coroutine-context element records which trainer the coroutine holds and how, so nested
 * calls skip locking. An exclusive call that invalidates first cancels and joins the observer
 * jobs, then bumps the version.
 */
package app.backup2

import android.database.sqlite.SQLiteException
import android.system.ErrnoException
import app.compose.MultiStateSuspendLambda
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashSet
import kotlinx.coroutines.flow.Flow

class ProfileTrainer(
    private val recover: suspend () -> Unit
) {
    /**
     * runShared holds this only until it has counted itself in, while runExclusive holds it
     * through its whole block, so no shared block can start during an exclusive one.
     */
    private val mutex: Mutex = Mutex()
    val observers: MutableSet<Job> =
        Collections.synchronizedSet(LinkedHashSet<Job>())
    /**
     * Number of shared blocks now running; it is read and changed only inside synchronized(this).
     */
    private var activeUsers: Int = 0
    /**
     * True while recover still has to run; a successful recover clears it, and an invalidation
     * sets it again.
     */
    private var trainingEnabled = true
    /**
     * Set when an exclusive caller must wait for shared users; the last shared user to leave
     * completes it.
     */
    private var activeJob: CompletableDeferred<Unit>? = null

    @Volatile
    private var version: Long = 0L

    /**
     * Nested calls on the same trainer see this element and run their block directly, because the
     * non-reentrant Mutex would otherwise deadlock.
     */
    class AccessElement(
        access: ProfileTrainer,
        val exclusive: Boolean
    ) : AbstractCoroutineContextElement(Key2) {
        val owner: ProfileTrainer = access

        companion object Key2 : CoroutineContext.Key<AccessElement>
    }

    fun observe(block: suspend () -> Unit): Flow<Unit> {
        return y10.m_2.e(y10.m_2.i(MultiStateSuspendLambda(this, block, null)), 0)
    }

    suspend fun <T> runExclusive(invalidate: Boolean, block: suspend () -> T): T {
        val access = coroutineContext[AccessElement]

        if (access != null && access.owner === this) {
            // A shared holder is itself counted in activeUsers, so waiting for the drain here
            // would wait on itself.
            if (!access.exclusive) {
                throw IllegalStateException("Cannot upgrade a shared profile operation to exclusive access")
            }

            return block()
        }

        var drain: CompletableDeferred<Unit>? = null

        mutex.lock()

        // The lock stays held until the exclusive block has finished.
        try {
            synchronized(this) {
                if (activeUsers != 0) {
                    drain = CompletableDeferred<Unit>().also {
                        activeJob = it
                    }
                }
            }

            // Wait until every running shared operation has left.
            drain?.await()
            recoverWithBackoff()

            if (invalidate) {
                // Recovery already ran above, so setting the flag makes the next entry run recover
                // again.
                notifyObservers()
                trainingEnabled = true
            }

            return withContext(AccessElement(this, true)) {
                block()
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun recoverWithBackoff() {
        if (!trainingEnabled) {
            return
        }

        // Doubles after each retryable failure up to a cap, giving 100, 200, 400, 800, 1600, 3200,
        // then 5000 ms each time.
        var retryDelayMs = 100L

        while (true) {
            try {
                withContext(Dispatchers.IO + AccessElement(this, true)) {
                    recover()
                }

                trainingEnabled = false

                return
            } catch (exception: Exception) {
                val retryable = exception is IOException
                        || exception is SQLiteException
                        || exception is ErrnoException

                if (!retryable) {
                    throw exception
                }

                // Only the first failure of a retry run is logged.
                if (retryDelayMs == 100L) {
                    d60.c_2.a.h(exception, "Training profile recovery is waiting for storage")
                }

                delay(retryDelayMs)

                retryDelayMs = min(retryDelayMs * 2, 5000L)
            }
        }
    }

    suspend fun <T> runShared(block: suspend () -> T): T {
        val access = coroutineContext[AccessElement]

        if (access != null && access.owner === this) {
            return block()
        }

        mutex.lock()

        try {
            // This runs under the mutex, so one caller recovers while later callers find the flag
            // cleared and return at once.
            recoverWithBackoff()

            synchronized(this) {
                activeUsers += 1
            }
        } finally {
            mutex.unlock()
        }

        // The mutex is already released here, so shared blocks overlap.
        return try {
            withContext(AccessElement(this, false)) {
                block()
            }
        } finally {
            var drain: CompletableDeferred<Unit>? = null

            synchronized(this) {
                activeUsers -= 1
                if (activeUsers == 0) {
                    drain = activeJob
                    activeJob = null
                }
            }

            // Release an exclusive operation waiting for the shared ones to finish.
            drain?.complete(Unit)
        }
    }

    suspend fun notifyObservers() {
        version += 1L

        // Iterating a synchronized set needs its lock, so a copy is taken and the cancelling is
        // done outside the lock.
        val snapshot = synchronized(observers) { observers.toList() }

        snapshot.forEach { it.cancel() }

        snapshot.joinAll()
    }
}
