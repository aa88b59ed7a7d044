/*
 * Launches the single activity under Robolectric with a recording FakeReviewManager bound in Koin,
 * then checks whether the start asked for a review, judged from the stored launch count and
 * first-launch time. start() binds the fake, launches the activity and idles the main looper so
 * start-up work runs. It closes the scenario and returns the manager, whose flag can still be
 * read. Each test seeds the rate_us_2 preferences, or leaves them empty, before calling it.
 */
package ratecontrol

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartPromptsTest {
    /** Play's own fake review service (the store isn't here), noting whether the review card was launched. */
    private class RecordingReviewManager(context: Context) : FakeReviewManager(context) {
        /**
         * Set inside launchReviewFlow and read after start() returns, when the activity is already
         * closed.
         */
        var launched = false

        override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
            launched = true
            return super.launchReviewFlow(activity, reviewInfo)
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun start(): RecordingReviewManager {
        val reviewManager = RecordingReviewManager(ApplicationProvider.getApplicationContext())
        // Must come before the launch so that the start resolves this instance and not the real
        // manager.
        loadKoinModules(module { single<ReviewManager> { reviewManager } })
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity {
                // no material waits to be unlocked, and no in-app message was handed to the app's queue
                assertFalse(it.bottomNavigation.getBadge(R.id.tab_materials)?.isVisible == true)
                assertFalse(it.viewModel.recommendationHistory.isDisplayed)
            }
        }
        return reviewManager
    }

    /**
     * Robolectric gives every test fresh preferences, so the second test starts from an empty
     * file.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rate_us_2", Context.MODE_PRIVATE)

    /** From the third launch, a week after the first, the start asks Play for its review card. */
    @Test
    fun reviewIsAskedWhenItsTimeHasCome() {
        // Eight days back clears the week's wait. commit writes synchronously, so the values are
        // in place before the launch reads them.
        prefs.edit().putInt("launch_count_2", 3)
            .putLong("first_launch_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)).commit()
        assertTrue(start().launched)
        // After the review is asked for, the count stays at 3 and does not take in this launch.
        assertEquals(3, prefs.getInt("launch_count_2", 0))
    }

    /** An earlier launch asks for nothing and is counted. */
    @Test
    fun firstLaunchIsOnlyCounted() {
        assertFalse(start().launched)
        // With empty preferences this launch is counted as launch 1, too early for the card.
        assertEquals(1, prefs.getInt("launch_count_2", 0))
    }
}
