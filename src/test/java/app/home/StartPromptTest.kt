/*
 * Launches the single activity through ActivityScenario to check three prompts. A level-up alert
 * appears after the user_level StateFlow from Koin rises. An in-app message is shown from the view
 * model's queue once the window has focus, and dismissed by its OK button. The notifications
 * dialog appears only on a launch after notifications are disabled. Alerts are looked up as
 * AlertView children attached directly to the window's decor view. `waitFor` mixes short real
 * sleeps with looper idles, so work on other dispatchers can post its results.
 */
package app.home

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.notification.AlertView
import app.reader.screens.ReminderSettingsDialog
import app.recommendation.InAppMessageManager
import com.google.android.gms.tasks.Tasks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.InAppMessage
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartPromptTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Runs all main-looper tasks that are already due, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only direct children of the decor view are searched; an AlertView nested deeper is not
     * found.
     */
    private fun alerts(activity: SingleActivity): List<AlertView> {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<AlertView>()
    }

    /** The alert shows when the user's level rises, not for the level the user starts at. */
    @Test
    fun levelUpAlertShowsWhenTheLevelRises() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            idle()
            val level = GlobalContext.get().get<MutableStateFlow<Int>>(named("user_level"))
            // the view model's collector (on Default) has read the starting level, which is no rise
            waitFor { level.subscriptionCount.value > 0 }
            Thread.sleep(200)
            idle()
            scenario.onActivity { assertTrue(alerts(it).isEmpty()) }
            // A rise by one, e.g. from 1 to 2, after which the expected message names level 2.
            level.value = level.value + 1
            var shown: AlertView? = null
            // `onActivity` runs on the main thread and stores the first alert in `shown`; the loop
            // polls until one appears.
            waitFor { scenario.onActivity { shown = alerts(it).firstOrNull() }; shown != null }
            assertEquals("New level!", shown!!.titleView.text.toString())
            assertEquals("You have reached level ${level.value}.", shown!!.messageView.text.toString())
        }
    }

    /** An in-app message shows only when the app's own queue holds one, once the window has focus. */
    @Test
    fun inAppMessageShowsFromTheAppsQueue() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity { assertFalse(it.viewModel.recommendationHistory.isDisplayed) }
            var dismissed = false
            // Stub callbacks that return already completed tasks; only `messageDismissed` records
            // that it was called.
            val callbacks = object : FirebaseInAppMessagingDisplayCallbacks {
                override fun impressionDetected() = Tasks.forResult<Void>(null)
                override fun messageDismissed(dismissType: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) =
                    Tasks.forResult<Void>(null).also { dismissed = true }
                override fun messageClicked(action: Action) = Tasks.forResult<Void>(null)
                override fun displayErrorEncountered(errorReason: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) = Tasks.forResult<Void>(null)
            }
            scenario.onActivity {
                // The message is put in the app's own queue, and focus is reported by hand so the
                // display step runs.
                it.viewModel.recommendationHistory.messageQueue.addLast(
                    InAppMessageManager.MessageHolder(InAppMessage(CampaignMetadata("campaign-1")), callbacks)
                )
                it.onWindowFocusChanged(true)
            }
            idle()
            scenario.onActivity {
                val manager = it.viewModel.recommendationHistory
                assertTrue(manager.isDisplayed)
                assertTrue(manager.messageQueue.isEmpty())
                // The displayed state carries the campaign id given in `CampaignMetadata`.
                assertEquals("campaign-1", manager.displayState.value?.campaignId)
                // closing the message frees the screen for the next one
                val close = it.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.touchables
                    .filterIsInstance<android.widget.Button>().single { b -> b.text == it.getString(android.R.string.ok) }
                close.performClick()
                assertFalse(manager.isDisplayed)
                // Closing through OK must both free the screen and report the dismissal through
                // the callbacks.
                assertTrue(dismissed)
            }
        }
    }

    /** The prompt to turn notifications on shows once when the reminders can't notify, not when they can. */
    @Test
    fun notificationsPromptShowsWhenRemindersCantNotify() {
        // First launch with the notification manager left as it is: no dialog may be added.
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity { assertNull(it.supportFragmentManager.findFragmentByTag("EnableNotificationsDialog")) }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Turns notifications off through the Robolectric shadow before the second launch, which
        // must show the dialog.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity {
                assertTrue(it.supportFragmentManager.findFragmentByTag("EnableNotificationsDialog") is ReminderSettingsDialog)
            }
        }
    }

    /**
     * Polls every 20 ms, idling the main looper between checks, and fails after 5 s of wall time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }
}
