/*
 * Waits for the awaited job's Boolean result. Only when it is true does it run the availability
 * update, under a timeout that ends at flowManager3.
 */
package app.recommendation

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

internal class TimedCheckLambda(
    private val flowManager: Deferred<*>,
    private val flowManager2: RecommendationQueue,
    private val flowManager3: Long,
    private val isFirstCheck: Boolean,
    private val isSecondCheck: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val response = flowManager.await()
        if (!(response as Boolean)) {
            return null
        }

        val elapsed = SystemClock.elapsedRealtime()
        // flowManager3 is on the elapsedRealtime clock. A deadline of 10,000 with now at 7,500
        // gives 2,500 ms. A deadline already passed gives zero or less, and withTimeoutOrNull
        // returns null at once.
        val timeout = flowManager3 - elapsed

        val continuation = SetAvailabilityLambda(flowManager2, isFirstCheck, isSecondCheck, null)

        return withTimeoutOrNull(timeout, continuation)
    }
}
