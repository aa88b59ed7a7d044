/*
 * Runs one of two suspend checks against the recommendation queue, chosen by mode. Mode 0 fetches
 * billing config for non-premium users, and any other value reads the queue's state.
 */
package app.recommendation

import app.billing.FetchBillingConfig
import app.billing2.AppRepositoryImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal class MessageCheckLambda(
    private val flowManager: RecommendationQueue,
    completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> invokeSuspendCase0()
            else -> invokeSuspendCase1()
        }
    }

    private suspend fun invokeSuspendCase0(): Any? {
        val app = (flowManager.remoteConfig as AppRepositoryImpl).premiumState
        // A StateFlow always holds a value, so first() returns the current premium flag without
        // waiting.
        val isPremium = app.asStateFlow().first()
        if (isPremium || flowManager.premiumRepository.isPremium) {
            return null
        }

        val repository = flowManager.remoteConfig as AppRepositoryImpl
        val billing = repository.billing
        // Gives up after 4000 ms and returns null, so a timeout looks the same to the caller as
        // the premium case.
        return withTimeoutOrNull(4000L, FetchBillingConfig(billing, null))
    }

    private suspend fun invokeSuspendCase1(): Any? {
        return flowManager.state.getState()
    }
}
