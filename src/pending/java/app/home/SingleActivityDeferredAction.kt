package app.home

import app.reader.screens.ReminderSettingsDialog
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import app.dispatch.TaggedInvoker
import app.recommendation.ClosingMessageCallbacks

class SingleActivityDeferredAction(private val activity: SingleActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Prompts are only considered while the window has focus; without focus the run
                // does nothing.
                if (activity.hasWindowFocus()) {
                    activity.refreshUi()
                    if (activity.canShowPrompts()) {
                        // The notifications prompt takes priority and is cleared before showing,
                        // so it appears once per set flag.
                        if (activity.showNotificationsPrompt) {
                            activity.showNotificationsPrompt = false
                            activity.viewModel.recommendationQueue.notificationsPrompt().markShown()
                            ReminderSettingsDialog().showNow(activity.supportFragmentManager, "EnableNotificationsDialog")
                        } else {
                            val recommendationManager = activity.viewModel.recommendationHistory
                            // While a recommendation is already displayed, the queue is left alone
                            // and the prompt controller is used instead.
                            if (recommendationManager.isDisplayed()) {
                                activity.promptController?.let { it.show(ActivityInvoker(activity, it, 1)) }
                            } else {
                                with(recommendationManager) {
                                    hg.e0_2.b()
                                    // A queued message is taken only when the view model grants
                                    // the legacy presentation; otherwise the prompt controller is
                                    // used.
                                    if (messageQueue.isNotEmpty() && activity.viewModel.claimLegacyPresentation()) {
                                        val message = messageQueue.removeFirst()
                                        // compareAndSet keeps an already displayed message in
                                        // place rather than replacing it.
                                        displayState.compareAndSet(null, message)
                                        af.g_2.c().b(jg.f_2::class.java).apply {
                                            l = message.content
                                            m = ClosingMessageCallbacks(message.callbacks, TaggedInvoker(12, recommendationManager, message))
                                        }.d(activity)
                                    } else {
                                        activity.promptController?.let { it.show(ActivityInvoker(activity, it, 1)) }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // The pending flag is cleared before refreshing so a request raised during the
                // refresh is not lost.
                activity.refreshPending = false
                activity.refreshContent()
            }
        }
    }
}
