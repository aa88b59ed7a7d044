/*
 * Checks the notifications prompt that SingleActivity shows on start. The outer
 * ReaderEntry.NotificationsOff rule runs its setup before the compose rule launches the activity.
 * Each test waits for text to appear, taps the prompt's buttons, and fakes permission grants and
 * activity results through Robolectric shadows. It judges whether the library opened by whether
 * the container holds a ReaderComposeFragment.
 */
package app.reader.screens

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.reader.ReaderComposeFragment
import app.reader.ReaderEntry
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications prompt on start: allowing notifications (at once, by the permission, or in settings) opens the library. */
@RunWith(RobolectricTestRunner::class)
class NotificationsPromptTest {
    val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(ReaderEntry.NotificationsOff()).around(compose)

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs every task that is due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Drains the looper before each check, because the prompt's changes wait on main-thread work;
     * the wait fails after 20 s.
     */
    private fun waitFor(text: String) = compose.waitUntil(20_000) { idle(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * True once the reader fragment fills the activity's container, which is the library being
     * open.
     */
    private fun readerOpen() = compose.activity.supportFragmentManager.findFragmentById(R.id.container) is ReaderComposeFragment

    @Test
    fun enableWithNotificationsAllowedOpensTheLibrary() {
        ReaderEntry.openLibrary(compose)
        waitFor("No books yet")
        assertTrue(readerOpen())
    }

    @Test
    fun enableAsksForThePermissionAndItsGrantOpensTheLibrary() {
        waitFor("Turn on notifications")
        compose.onNodeWithText("Turn on notifications").performClick()
        // The click must ask for POST_NOTIFICATIONS alone, and the library must stay closed until
        // the answer comes.
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertFalse(readerOpen())
        // The grant is set in both places, the shadow application's permissions and
        // ReaderEntry.notifications, before the activity gets the result.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ReaderEntry.notifications.setNotificationsEnabled(true)
        // Delivered on the UI thread with the request's own code and permissions, so the activity
        // matches it to its pending request.
        compose.runOnUiThread {
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        waitFor("No books yet")
    }

    @Test
    fun withThePermissionButNotificationsOffSettingsOpenAndTheReturnOpensTheLibrary() {
        // The permission is already held but notifications are off, so the prompt offers settings
        // instead of a permission request.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        waitFor("Turn on notifications")
        compose.onNodeWithText("Turn on notifications").performClick()
        waitFor("Open settings")
        compose.onNodeWithText("Open settings").performClick()
        idle()
        // Settings must have been started for a result with the app notification settings action.
        val settings = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.action)
        // Back from settings with notifications still off: the prompt stays.
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null) }
        idle()
        assertFalse(readerOpen())
        // Second trip: this time notifications are on before the result comes back. The library
        // opens even though the result code is still RESULT_CANCELED.
        compose.onNodeWithText("Open settings").performClick()
        idle()
        val again = shadowOf(compose.activity).nextStartedActivityForResult
        ReaderEntry.notifications.setNotificationsEnabled(true)
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null) }
        waitFor("No books yet")
    }

    @Test
    fun laterClosesThePromptWithoutTheLibrary() {
        waitFor("Later")
        compose.onNodeWithText("Later").performClick()
        idle()
        // The Later button itself must be gone, and the reader must not have opened.
        assertTrue(compose.onAllNodesWithText("Later").fetchSemanticsNodes().isEmpty())
        assertFalse(readerOpen())
    }
}
