/*
 * A suspend block that passes the queue and both flags to RecommendationQueue.setAvailability and
 * returns its response, so the call can run under withTimeoutOrNull in TimedCheckLambda.
 */
package app.recommendation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SetAvailabilityLambda(
    private val flowManager: RecommendationQueue,
    private val isFirstCheck: Boolean,
    private val isSecondCheck: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val response = RecommendationQueue.setAvailability(
            flowManager,
            isFirstCheck,
            isSecondCheck
        )
        return response
    }
}
