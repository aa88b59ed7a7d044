/*
 * Plays the even numbers drill with no config id. Once its summary state is set, the grid's 40
 * cells are read. On two boards in a row every cell whose text ends in an even digit is tapped,
 * and then one odd cell is tapped. Two minutes of clock then run out the drill, and the score of
 * 11 is checked both live and as the saved best.
 */
package evennumbers

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.exercise3.awaitLoaded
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
class EvenNumbersTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun evenNumbersTappedForTwoMinutesAreScoredAndSaved() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(EvenNumbersFragment.newInstance(null), "exercise")
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? EvenNumbersFragment)?.viewModel?.summaryState?.value != null }
                idle()
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as EvenNumbersFragment
                val grid = fragment.binding.gridLayout
                assertEquals(40, grid.cells.size)
                // Two boards of six even numbers each, then one odd number: 12 - 1.
                repeat(2) {
                    // Every cell's text must end in a digit, or digitToInt throws.
                    grid.cells.filter { it.text.last().digitToInt() % 2 == 0 }.forEach(::tap)
                    idle()
                }
                tap(grid.cells.first { it.text.last().digitToInt() % 2 == 1 })
                assertEquals(11, fragment.viewModel.loadingState.value)
                // Running out the two minutes ends the drill, and only then is the score saved.
                idle(Duration.ofMinutes(2))
            }
        }
        val best = runBlocking { GlobalContext.get().get<FetchResultUseCase>().fetchByExercise(Exercise.EVEN_NUMBERS) } as SingleCountResult?
        assertEquals(11, best!!.count)
    }

    /**
     * Uses twenty slices, 25 ms each by default and six seconds each for two minutes.
     */
    private fun idle(duration: Duration = Duration.ofMillis(500)) {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(20))
            Thread.sleep(5)
        }
    }

    /**
     * Sends a down and an up with the same timestamp at the view's own point (1, 1), so the cell's
     * touch handling runs as it would on a press, not only its click.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}
