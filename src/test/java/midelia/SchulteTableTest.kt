/*
 * Plays a 3 by 3 Schulte table with full tap gestures and checks that a finished run is stored as
 * an ElapsedTime best result. Both tests insert a MideLiaConfig row with id 7 and every mode off,
 * show the MideLia fragment, and wait until itemsInit has a value. Each number's cell is found by
 * its text. The first test taps a wrong number, waits 3 seconds, then taps 1 to 9. The second test
 * adds one more tap after 9 with no idle in between, and the result must still be saved.
 */
package midelia

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import androidx.test.core.app.ActivityScenario
import exercise.Exercise
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import time.ElapsedTime
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SchulteTableTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun tableIsPlayedByTapsAndItsTimeSaved() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        // rowCount 3 and columnCount 3, with the shuffle, colored and fullscreen modes off (0),
        // under id 7.
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO MideLiaConfig (rowCount, columnCount, isShuffleMode, isColoredMode, isFullscreenMode, id) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(3, 3, 0, 0, 0, 7),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(MideLiaFragment.newInstance(7L, null), "exercise")
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? MideLiaFragment)?.viewModel?.itemsInit?.value != null }
                idle()
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as MideLiaFragment
                val cells = fragment.binding.gridLayout.itemViews
                // 3 × 3 gives 9 cells.
                assertEquals(9, cells.size)
                // A wrong number first: the next one to find stays "1".
                tap(cells.first { it.text == "2" })
                // Checked at once with no idle, so the tap is handled while it is dispatched.
                assertEquals("1", fragment.viewModel.selectedItem.value)
                idle(Duration.ofSeconds(3))
                (1..9).forEach { n -> tap(cells.first { it.text == "$n" }) }
                idle()
            }
        }
        val best = runBlocking { repository.getBestResult(Exercise.SCHULTE_TABLE, 7L) } as ElapsedTime?
        assertNotNull(best)
        // The lower bound depends on the 3 seconds of looper time waited above being part of the
        // measured run.
        assertEquals(true, best!!.timeInMillis >= 2_500L)
    }

    @Test
    fun aTapAfterTheLastNumberLeavesTheRunToBeSaved() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO MideLiaConfig (rowCount, columnCount, isShuffleMode, isColoredMode, isFullscreenMode, id) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(3, 3, 0, 0, 0, 7),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(MideLiaFragment.newInstance(7L, null), "exercise")
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? MideLiaFragment)?.viewModel?.itemsInit?.value != null }
                idle()
                val cells = (activity.supportFragmentManager.findFragmentByTag("exercise") as MideLiaFragment).binding.gridLayout.itemViews
                (1..9).forEach { n -> tap(cells.first { it.text == "$n" }) }
                // One more tap before the result is saved.
                tap(cells.first { it.text == "5" })
                idle()
            }
        }
        // Only checks that a best result exists.
        assertNotNull(runBlocking { repository.getBestResult(Exercise.SCHULTE_TABLE, 7L) })
    }

    private fun idle(duration: Duration = Duration.ofMillis(300)) {
        // Splits the span into 20 equal steps, so the default 300 ms becomes 15 ms per step.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(20))
            Thread.sleep(5)
        }
    }

    private fun tap(view: android.view.View) {
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make one complete tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}
