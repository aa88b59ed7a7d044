package app.reader

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The reader's way in from the app's start: its notifications prompt, shown when the reminders can't notify. */
object ReaderEntry {
    val notifications get() = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))

    /** Before the app starts: notifications are off, so the prompt shows on start. */
    class NotificationsOff : ExternalResource() {
        override fun before() = notifications.setNotificationsEnabled(false)
    }

    /** The prompt's enable, with notifications allowed meanwhile, opens the library. */
    fun openLibrary(compose: ComposeTestRule) {
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Turn on notifications").fetchSemanticsNodes().isNotEmpty()
        }
        notifications.setNotificationsEnabled(true)
        compose.onNodeWithText("Turn on notifications").performClick()
        compose.waitForIdle()
    }
}
