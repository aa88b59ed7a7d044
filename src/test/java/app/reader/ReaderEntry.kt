package app.reader

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.util.Base64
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

    /** An FB2 book: its title, its chapters (title to text) and, when given, a PNG cover. */
    fun fb2(title: String, chapters: List<Pair<String, String>>, cover: ByteArray? = null): ByteArray = buildString {
        append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><FictionBook xmlns=\"http://www.gribuser.ru/xml/fictionbook/2.0\" xmlns:l=\"http://www.w3.org/1999/xlink\">")
        append("<description><title-info><book-title>$title</book-title><lang>en</lang>")
        if (cover != null) append("<coverpage><image l:href=\"#cover.png\"/></coverpage>")
        append("</title-info></description><body>")
        chapters.forEach { (name, text) -> append("<section><title><p>$name</p></title><p>$text</p></section>") }
        append("</body>")
        if (cover != null) append("<binary id=\"cover.png\" content-type=\"image/png\">${Base64.getEncoder().encodeToString(cover)}</binary>")
        append("</FictionBook>")
    }.toByteArray()
}
