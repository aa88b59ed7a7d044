/*
 * Inserts a cup config with id 7 straight into the database and shows the focusing drill for it
 * through the Navigator. It waits for the config to load and advances the main looper past the
 * preview and then 150 s. A tap pauses the drill and the dialog's negative button finishes it.
 * After the activity closes, the best result stored for id 7 is read back and must be within a few
 * seconds of 150 s.
 */
package app.focusing

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import time.ElapsedTime
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FocusingTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun cupShowsItsFacesAfterTwoAndAHalfMinutesAndTheTimeLookedIsSavedOnFinish() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        // Field type 0 is the cup.
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO FocusingOfAttentionConfig (fieldType, id) VALUES (?, ?)", arrayOf<Any>(0, 7L),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(FocusingFragment.newInstance(7L, null), "exercise")
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? FocusingFragment)?.let { runCatching { it.viewModel.config }.isSuccess } == true }
                // The 3 s of looper time let the preview fade out before the cup's visibility is
                // checked.
                idle(Duration.ofSeconds(3))
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as FocusingFragment
                // The preview has faded out and the cup shows.
                assertEquals(View.VISIBLE, fragment.binding.iconView.visibility)
                // 150 s of looper time is the two and a half minutes after which the cup must be
                // reached.
                idle(Duration.ofSeconds(150))
                assertTrue(fragment.viewModel.isCupReached)
                // A tap pauses behind the continue dialog; its finish ends the drill.
                fragment.binding.root.performClick()
                fragment.dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
                idle(Duration.ofSeconds(1))
            }
        }
        // Read after the scenario closes, so the save on finish has had its chance to run.
        val saved = runBlocking { repository.getBestResult(Exercise.FOCUSING_OF_ATTENTION, 7L) } as ElapsedTime?
        assertTrue(saved!!.timeInMillis in 150_000L..153_000L)
    }

    /**
     * Called from inside `onActivity`, so it already runs on the main thread; each of the 30 steps
     * advances a thirtieth of the duration.
     */
    private fun idle(duration: Duration) {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(30))
            Thread.sleep(5)
        }
    }
}
