/*
 * Robolectric tests of the rewarded unlock flow. The helper seeds stored impression times, opens
 * the unlock dialog, taps its positive button and returns the latest toast. Along the way it
 * checks that the unlock has stopped and never granted access. The two tests differ only in how
 * many impressions are seeded, and each compares the toast with a string resource.
 */
package ads3

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RewardedUnlockTest {
    @After
    fun tearDown() = stopKoin()

    /** Taps "watch" in the unlock dialog and returns the toast the unlock ends with. */
    private fun unlock(impressionsToday: Int): String? {
        var granted = false
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val manager = GlobalContext.get().get<RewardedUnlockManager>()
                // The consent stand-in answered as a dismissed form, so the ads SDK has started.
                assertTrue(AdsInitializer.state.isReady)
                // Seeded times step back one minute each, so 4 gives now, now−60,000, now−120,000
                // and now−180,000 ms, stored comma-joined under impression_times in the
                // rewarded_unlock file.
                val now = System.currentTimeMillis()
                activity.getSharedPreferences("rewarded_unlock", Context.MODE_PRIVATE).edit()
                    .putString("impression_times", List(impressionsToday) { now - it * 60_000L }.joinToString(","))
                    .commit()
                manager.showUnlockDialog(activity, R.string.rewarded_unlock_title, "test") { granted = true }
                // The looper is idled after each step so the dialog is shown, and the click's
                // follow-up work runs, before the next check.
                shadowOf(Looper.getMainLooper()).idle()
                manager.dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertFalse(manager.unlocking)
            }
        }
        // Both tests expect the grant callback never to have run, whatever toast ends the unlock.
        assertFalse(granted)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun noFillAnswersUnavailable() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Four seeded times are expected to end in the unavailable toast, not the limit one.
        assertEquals(context.getString(R.string.rewarded_unlock_unavailable), unlock(impressionsToday = 4))
    }

    @Test
    fun fiveImpressionsInADayReachTheLimit() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // One more seeded time than above switches the toast to the limit string, so the cutoff
        // lies at five.
        assertEquals(context.getString(R.string.rewarded_unlock_limit), unlock(impressionsToday = 5))
    }
}
