/*
 * A Runnable run against the activity, chosen by kind. Kind 0 shows at most one pending prompt:
 * the notifications dialog first, otherwise the next queued in-app message. Any other kind clears
 * refreshPending and refreshes the content.
 */
package app.home

import app.reader.screens.ReminderSettingsDialog
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay
import app.recommendation.ClosingMessageCallbacks

class SingleActivityDeferredAction(private val activity: SingleActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Without window focus nothing happens, not even refreshUi.
                if (activity.hasWindowFocus()) {
                    activity.refreshUi()
                    if (activity.canShowPrompts()) {
                        if (activity.showNotificationsPrompt) {
                            // The flag is cleared and the prompt is marked shown before the dialog
                            // opens, so a later run does not show it again.
                            activity.showNotificationsPrompt = false
                            activity.viewModel.recommendationQueue.notificationsPrompt().markShown()
                            // showNow commits the fragment at once, under the tag
                            // EnableNotificationsDialog.
                            ReminderSettingsDialog().showNow(activity.supportFragmentManager, "EnableNotificationsDialog")
                        } else {
                            val recommendationManager = activity.viewModel.recommendationHistory
                            // While a message is already displayed, the queue is left alone.
                            // (The prompt controller shown otherwise, app.course.ExerciseFragment,
                            // is declared nowhere.)
                            if (!recommendationManager.isDisplayed) {
                                with(recommendationManager) {
                                    // A queued message is taken only when the view model grants
                                    // the legacy presentation.
                                    if (messageQueue.isNotEmpty() && activity.viewModel.claimLegacyPresentation()) {
                                        // The message leaves the queue before it is displayed, so
                                        // each queued message is taken once.
                                        val message = messageQueue.removeFirst()
                                        // compareAndSet stores the message only when displayState
                                        // currently holds null.
                                        displayState.compareAndSet(null, message)
                                        FirebaseInAppMessagingDisplay.getInstance().apply {
                                            inAppMessage = message.message
                                            // The lambda given with the message's own callbacks
                                            // clears displayState only if it still holds this
                                            // message, so a different message stored there is left
                                            // in place.
                                            callbacks = ClosingMessageCallbacks(message.callbacks) { displayState.compareAndSet(message, null) }
                                        }.showActiveFiam(activity)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                activity.refreshPending = false
                activity.refreshContent()
            }
        }
    }
}
