/*
 * Opens the profile tab and taps the "Settings" entry, which must add a ProfileFragment under the
 * "settings" tag. Turning on the first toggle must enable the activity's query state. WorkManager
 * must then hold exactly one enqueued job under the reminder scheduler's unique work name.
 */
package app.profile3

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.reminder2.ReminderScheduler
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun settingsFromTheProfileScheduleTheDailyReminder() {
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_profile }
        compose.waitForIdle()
        compose.onNodeWithText("Settings").performScrollTo().performClick()
        compose.waitForIdle()
        assertTrue(compose.activity.supportFragmentManager.findFragmentByTag("settings") is ProfileFragment)

        // The first toggleable node on screen is taken as the reminder switch.
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.waitForIdle()
        assertTrue(compose.activity.queryStateFlow.value.isEnabled)
        // `get()` blocks on the returned future; `single()` requires exactly one work item under
        // that name.
        val work = WorkManager.getInstance(compose.activity).getWorkInfosForUniqueWork(ReminderScheduler.WORK_NAME).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
