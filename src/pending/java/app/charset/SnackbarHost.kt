/*
 * Shows requests one at a time. Callers wait on a mutex, then publish an ActiveRequest that holds
 * their continuation into observable state and suspend. Whoever resumes that continuation supplies
 * the caller's result. The state is cleared once the call ends.
 */
package app.charset

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SnackbarHost {

    val mutex = Mutex()
    val pendingState: MutableState<ActiveRequest?> = mutableStateOf(null)

    /**
     * Uses no tag, flag false and Short duration.
     */
    suspend fun loadKeyed(message: String): Any? =
        loadKeyed(RequestKey(message, null, false, SnackbarDuration.Short))

    suspend fun loadKeyed(key: RequestKey): Any? {
        // The lock keeps at most one request in pendingState, and later callers wait here until it
        // is released.
        mutex.withLock {
            try {
                // Suspends until the continuation stored in the state is resumed, then returns the
                // value it was resumed with.
                return suspendCancellableCoroutine<Any?> { continuation ->
                    pendingState.value = ActiveRequest(key, continuation)
                }
            } finally {
                // Runs on resume, cancellation or exception, so no stale request is left visible
                // after the lock is released.
                pendingState.value = null
            }
        }
    }

    class RequestKey(
        val name: String,
        val tag: String?,
        val flag: Boolean,
        val style: SnackbarDuration,
    ) : SnackbarVisuals {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestKey) return false
            if (name != other.name) return false
            if (tag != other.tag) return false
            if (flag != other.flag) return false
            if (style != other.style) return false
            return true
        }

        override fun hashCode(): Int {
            var r = name.hashCode()
            r = 0x1f * r + (tag?.hashCode() ?: 0)
            r = 0x1f * r + flag.hashCode()
            r = 0x1f * r + style.hashCode()
            return r
        }


    }

    class ActiveRequest(
        val key: RequestKey,
        val continuation: CancellableContinuation<Any?>,
    ) : SnackbarData {
        /**
         * Continuations are compared with their own equals, so two requests with equal keys from
         * different callers are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActiveRequest) return false
            if (key != other.key) return false
            if (continuation != other.continuation) return false
            return true
        }

        override fun hashCode(): Int {
            var r = key.hashCode()
            r = 0x1f * r + continuation.hashCode()
            return r
        }


    }

}
