/*
 * Runs one recommendation check for a launch and applies the result to the home view model. The
 * queue state is completed only if it is still checking this same launch; then queued
 * recommendations are cleared, a premium offer is made, or a recommendation is shown, and onResult
 * reports the outcome.
 */
package app.home

import app.recommendation.LaunchAndAwaitLambda
import app.recommendation.RecommendationAction
import app.recommendation.RecommendationType
import app.recommendation.ReviewStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

internal class RecommendationLoader(private val viewModel: HomeViewModel, private val useCache: Boolean, private val forceRefresh: Boolean, private val timestamp: Long, private val premiumCheck: () -> Boolean, private val launchTime: Long?, private val onOffer: () -> Unit, private val onResult: (Boolean) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val queue = vm.recommendationQueue
        val active = try {
            coroutineScope(LaunchAndAwaitLambda(queue, timestamp, useCache, forceRefresh))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            Timber.e(error, "Unable to evaluate recommendations")
            null
        }
        val premium = premiumCheck.invoke()
        val state = queue.state
        // launchTime must be non-null here, or this throws.
        val launch = launchTime!!
        val hasRecommendation = premium && active != null
        var shouldEvaluate = false
        // Only a check that is still running for this launch gets completed
        if (state.isActive && state.launchTime == launch && state.status === ReviewStatus.Checking) {
            if (hasRecommendation) {
                state.schedule()
            } else {
                state.status = ReviewStatus.Checked
            }
            shouldEvaluate = true
        }
        if (shouldEvaluate) {
            when {
                // Without premium, queued recommendations are reset; a Premium recommendation is
                // recorded as offered and passed to onOffer instead of being shown.
                !premium -> vm.clearRecommendations()
                active != null && active.recommendation == RecommendationType.Premium -> {
                    queue.saveResponse(active.recommendation, RecommendationAction.Offered)
                    onOffer.invoke()
                }
                else -> vm.mutablePremiumStatus.value = active
            }
        }
        // True only when this launch's check was completed, premium holds and nothing was active;
        // e.g. premium with a null result marks the state Checked, sets mutablePremiumStatus to
        // null and reports true.
        onResult.invoke(shouldEvaluate && premium && active == null)
    }
}
