/*
 * Launches the single activity under Robolectric and checks the interstitial controller from the
 * Koin graph. Loading is underway right after launch and ends with no ad once the main looper is
 * idled. A show with no ad reports failure through its callback. Koin is stopped after each test
 * so the next launch can start it again.
 */
package ads3

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    @After
    fun tearDown() = stopKoin()

    /** After consent the app asks for an interstitial; none fills, so showing one fails at once. */
    @Test
    fun interstitialIsAskedForAndNoFillFailsTheShow() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val controller = GlobalContext.get().get<AdsController>() as InterstitialManager
                // This is checked before the looper is idled, so it shows that launch itself
                // started the request.
                assertTrue(controller.loading)
                shadowOf(Looper.getMainLooper()).idle()
                assertFalse(controller.loading)
                assertNull(controller.ad)
                var failed = false
                var dismissed = false
                controller.show(activity, "practice_exercise_result", { dismissed = true }, { failed = true })
                // No idling runs between show and these checks, so the failure callback must have
                // run during show itself.
                assertTrue(failed)
                assertFalse(dismissed)
            }
        }
    }
}
