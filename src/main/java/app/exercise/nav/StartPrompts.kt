/*
 * Runs the start-up prompts for SingleActivity in one show call: a one-time review request, then
 * observers and collectors tied to the activity's lifecycle for messages, the motivation check,
 * level-up alerts and the notifications prompt. Lifecycle-bound work ends with the activity and
 * show runs again for each new activity instance, while reviewChecked is kept in this object.
 */
package app.exercise.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.home.ActivityBooleanObserver
import app.home.CallbackAdapter
import app.home.SingleActivityCollector
import app.reader.screens.canNotify
import com.google.android.play.core.review.ReviewManager
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.launch
import motivation.MotivationChecker
import motivation.showMotivationCheck
import org.koin.android.ext.android.get
import ratecontrol.RateDialogManager
import java.util.concurrent.TimeUnit

/**
 * The prompts SingleActivity shows on start: the in-app review, in-app messages, the motivation
 * check, the level-up alert and the notifications prompt.
 */
class StartPrompts {
    /** The review check counts app launches, so it runs once for the app's graph, not on each activity re-creation. */
    private var reviewChecked = false

    fun show(activity: SingleActivity) {
        if (!reviewChecked) {
            // Set before asking, so a re-created activity in the same graph doesn't count a launch
            // twice.
            reviewChecked = true
            askForReview(activity)
        }
        // in-app messages go to the app's queue only while the activity is in front
        activity.viewModel.recommendationHistory.attachDisplayEvents(activity) {
            activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        // the motivation check's answer goes through the view model to the materials tab's badge
        activity.viewModel.recommendation.observe(activity, ActivityBooleanObserver(activity))
        // Launched in lifecycleScope, so the motivation check stops when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            showMotivationCheck(activity.get<MotivationChecker>(), CallbackAdapter(activity.viewModel, 0), activity)
        }
        // level-up alerts while started; while resumed, the screen state is refreshed once no recommendation or message is shown
        activity.lifecycleScope.launch { SingleActivityCollector(activity, 1).run() }
        activity.lifecycleScope.launch { SingleActivityCollector(activity, 3).run() }
        // the reading reminders can't notify: the prompt to turn notifications on, once
        activity.showNotificationsPrompt =
            !activity.viewModel.recommendationQueue.notificationsPrompt().isShown() && !canNotify(activity)
    }

    /**
     * From the third launch on, and a week after the first, asks Play for its review card; a launch
     * before that is counted.
     */
    private fun askForReview(activity: SingleActivity) {
        val rateDialogManager = activity.get<RateDialogManager>()
        // Until the threshold is met each launch is counted and nothing is asked; once it is met
        // the count stops growing.
        if (!rateDialogManager.shouldShowRateDialog(0L, TimeUnit.DAYS, 3)) {
            rateDialogManager.incrementLaunchCount()
            return
        }
        if (!rateDialogManager.isTimeToAskForReview()) return
        val reviewManager = activity.get<ReviewManager>()
        // The request is asynchronous, so the listener checks that it succeeded and that the
        // activity still exists before launching the card.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful && !activity.isDestroyed) reviewManager.launchReviewFlow(activity, request.result)
        }
    }
}
