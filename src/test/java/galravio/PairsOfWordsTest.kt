/*
 * Plays the pairs-of-words drill in a Robolectric activity by sending raw touch events to its grid
 * cells, taking the right answers from the view model's items. The first test clears two rounds
 * and makes one wrong press. It then moves the paused main looper's clock far enough for the run
 * to end and be saved, and reads the result back through FetchResultUseCase. The second test
 * checks that two quick presses on one cell score once. press sends a lone ACTION_DOWN, and idle
 * runs the main looper forward in time.
 */
package galravio

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.navigation.Navigator
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import training.result.SingleCountResult
import training.usecase.FetchResultUseCase
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PairsOfWordsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun differentPairsFoundInTwoRoundsAreScoredAndSavedWhenTimeRunsOut() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(GalraVioFragment.newInstance(null), "exercise")
                idle()
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as GalraVioFragment
                val model = fragment.viewModel
                // Cell views line up with the items list index for index, so round[i] is pressed
                // through cells[i].
                val cells = fragment.binding.gridLayout.items
                assertEquals(18, cells.size)
                repeat(2) {
                    val round = model.items.value!!
                    assertEquals(5, round.count { it.isDifferent })
                    // Presses only the items flagged isDifferent; with 5 per round this finds
                    // every pair in the round.
                    round.indices.filter { round[it].isDifferent }.forEach { press(cells[it]) }
                    idle()
                    // The next round is dealt once all five are found.
                    assert(model.items.value !== round)
                }
                // A pair of one word twice is wrong and takes a point away.
                press(cells[model.items.value!!.indexOfFirst { !it.isDifferent }])
                // Score trace: 5 + 5 pairs found gives 10, and the wrong press takes it to 9.
                assertEquals(9, model.status.value)
                // 130 steps of one second of looper time each, so the drill's timer runs out and
                // the result is written before the scenario closes.
                repeat(130) { idle(Duration.ofSeconds(1)) }
            }
        }
        // Read after the scenario has closed. runBlocking waits for the suspend fetch, and the
        // nullable cast lets a missing result reach the !! below, which fails the test.
        val best = runBlocking { GlobalContext.get().get<FetchResultUseCase>().fetchByExercise(Exercise.PAIRS_OF_WORDS) } as SingleCountResult?
        assertEquals(9, best!!.count)
    }

    @Test
    fun aFoundPairPressedAgainScoresOnce() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(GalraVioFragment.newInstance(null), "exercise")
                idle()
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as GalraVioFragment
                val round = fragment.viewModel.items.value!!
                val cell = fragment.binding.gridLayout.items[round.indexOfFirst { it.isDifferent }]
                // A quick second press, before the found pair is locked.
                press(cell)
                press(cell)
                idle()
                // One found pair scores 1; a score of 2 would mean the repeated press was counted.
                assertEquals(1, fragment.viewModel.status.value)
            }
        }
    }

    private fun press(cell: View) {
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is dispatched, at (1, 1) inside the cell, with its down time equal to
        // its event time.
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    }

    private fun idle(duration: Duration = Duration.ofMillis(300)) {
        // Runs the tasks on the paused main looper that fall due within the given span and moves
        // its clock forward; the 5 ms real sleep gives other threads time to post their results
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        Thread.sleep(5)
    }
}
