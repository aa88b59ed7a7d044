/*
 * Handles one user action on a recommendation, chosen by kind: 0 opens or completes it, 1 skips
 * it, 2 records that it was shown, and any other value defers it as not now. Most branches resolve
 * the recommendation through the activity's view model and log an analytics event only when that
 * call returns true. The result is always Unit, which fits the () -> Any function type.
 */
package app.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R
import app.recommendation.RecommendationHolder
import app.recommendation.RecommendationAction as RecommendationOutcome
import app.recommendation.RecommendationType

class RecommendationAction(private val activity: SingleActivity, private val recommendation: RecommendationHolder, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kind 0 acts only while this holder is still the current value of premiumStatus.
                // A holder that no longer matches is ignored.
                if (activity.viewModel.premiumStatus.value == recommendation) {
                    val event = "recommendation_link_opened"
                    val type = recommendation.recommendation
                    // RewardedAccess is completed directly, with nothing opened and no link event
                    // logged.
                    if (type == RecommendationType.RewardedAccess) {
                        activity.viewModel.resolveRecommendation(recommendation, RecommendationOutcome.Completed)
                    } else {
                        // The first two types have no link to open.
                        val linkIntent = when (type.ordinal) {
                            0, 1 -> null
                            // Ordinal 2 opens a web link. Ordinal 3 opens a store page limited to
                            // the Play Store package, so if that app is absent the launch throws
                            // ActivityNotFoundException.
                            2 -> Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://t.me/example_channel"),
                            )
                            3 -> Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"),
                            ).setPackage("com.android.vending")
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // For ordinals 0 and 1 the intent is null, so nothing is resolved or
                        // logged.
                        if (linkIntent != null) {
                            // A failed launch shows a toast and returns early, which leaves the
                            // recommendation unresolved.
                            try {
                                activity.startActivity(linkIntent)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(activity, R.string.recommendation_link_error, Toast.LENGTH_SHORT).show()
                                return Unit
                            } catch (e: SecurityException) {
                                Toast.makeText(activity, R.string.recommendation_link_error, Toast.LENGTH_SHORT).show()
                                return Unit
                            }
                            // Completion is recorded only after the launch has succeeded.
                            if (activity.viewModel.resolveRecommendation(recommendation, RecommendationOutcome.Completed)) {
                                activity.logRecommendationEvent(event, recommendation)
                            }
                        }
                    }
                }
            }

            1 -> {
                if (activity.viewModel.resolveRecommendation(recommendation, RecommendationOutcome.Skipped)) {
                    activity.logRecommendationEvent("recommendation_skipped", recommendation)
                }
            }

            2 -> {
                val controller = activity.viewModel
                // The currentRecommendation check records each holder's showing once, so the same
                // holder arriving again does not log recommendation_shown a second time.
                if (controller.mutablePremiumStatus.value == recommendation && controller.currentRecommendation != recommendation) {
                    controller.currentRecommendation = recommendation
                    val type = recommendation.recommendation
                    if (type == RecommendationType.RewardedAccess) {
                        with(controller.recommendationQueue) {
                            // Only RewardedAccess saves an Offered response in the queue.
                            saveResponse(type, RecommendationOutcome.Offered)
                        }
                    }
                    activity.logRecommendationEvent("recommendation_shown", recommendation)
                }
            }

            else -> {
                // This uses NotNow instead of Skipped, but it logs the same recommendation_skipped
                // event as kind 1.
                if (activity.viewModel.resolveRecommendation(recommendation, RecommendationOutcome.NotNow)) {
                    activity.logRecommendationEvent("recommendation_skipped", recommendation)
                }
            }
        }
        return Unit
    }
}
