/*
 * Checks the green dot drill with a config of 5,000 ms and id 7, written straight into the
 * database. One test plays it normally: after a three-second preview the dot grows towards the
 * config's duration, and six seconds later the drill has paused and saved 5,000 ms as its best
 * time. The other test leaves and resumes the activity and taps continue in the pause dialog
 * before the config is read, and it expects the same run and the same result.
 */
package dn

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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import time.ElapsedTime
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GreenDotTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun dotRunsItsDurationAfterThePreviewAndItsTimeIsSaved() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO GreenDotConfig (duration, id) VALUES (?, ?)", arrayOf<Any>(5_000L, 7L),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(GreenDotFragment.newInstance(7L, null), "exercise")
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? GreenDotFragment)?.let { runCatching { it.viewModel.config }.isSuccess } == true }
                idle(Duration.ofSeconds(3))
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as GreenDotFragment
                // The preview has faded out and the dot is growing.
                assertEquals(View.VISIBLE, fragment.binding.progressView.visibility)
                // The progress maximum equals the config's duration in milliseconds.
                assertEquals(5_000, fragment.binding.progressView.maxProgress)
                // Six seconds covers the 5,000 ms run with room to spare.
                idle(Duration.ofSeconds(6))
                assertEquals(true, fragment.viewModel.pausedLiveData.value)
            }
        }
        val saved = runBlocking { repository.getBestResult(Exercise.GREEN_DOT, 7L) } as ElapsedTime?
        assertEquals(5_000L, saved?.timeInMillis)
    }

    @Test
    fun leftAndContinuedBeforeItsConfigIsReadTheDotStillRunsItsDuration() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO GreenDotConfig (duration, id) VALUES (?, ?)", arrayOf<Any>(5_000L, 7L),
        )
        // setup takes the activity through create, start and resume in one call.
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        val activity = controller.get()
        GlobalContext.get().get<Navigator>().show(GreenDotFragment.newInstance(7L, null), "exercise")
        // Commits the show right away, so the fragment can be found without running the looper.
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as GreenDotFragment
        // The app leaves and comes back, and the pause dialog's continue is tapped, before the config is read.
        controller.pause().resume()
        // Clicks the first list item of the dialog.
        fragment.pauseDialog!!.listView.performItemClick(null, 0, 0L)
        awaitLoaded { runCatching { fragment.viewModel.config }.isSuccess }
        idle(Duration.ofSeconds(6))
        assertEquals(true, fragment.viewModel.pausedLiveData.value)
        val saved = runBlocking { repository.getBestResult(Exercise.GREEN_DOT, 7L) } as ElapsedTime?
        assertEquals(5_000L, saved?.timeInMillis)
    }

    /**
     * Splits the time into thirty equal slices, 100 ms each for three seconds and 200 ms each for
     * six, with a 5 ms sleep between them so other threads can post their results.
     */
    private fun idle(duration: Duration) {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(30))
            Thread.sleep(5)
        }
    }
}
