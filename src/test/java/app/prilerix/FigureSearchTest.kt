/*
 * Adds the figure search drill under the "exercise" tag and plays two boards by tapping every cell
 * whose figure equals the target. The session count must then equal half the taps. Advancing the
 * main looper 121 s ends the two-minute drill. The test then polls the stored best result until it
 * appears, and checks that result's unit and count.
 */
package app.prilerix

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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
class FigureSearchTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Sends a down and an up event at (0, 0), both with the current uptime, straight to the cell's
     * view.
     */
    private fun tap(fragment: PrileRixFragment, index: Int) {
        val cell = fragment.figureContainers[index]
        val now = SystemClock.uptimeMillis()
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun figureSearchPlayedToItsEndSavesTheScore() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            val looper = shadowOf(Looper.getMainLooper())
            scenario.onActivity { GlobalContext.get().get<Navigator>().addFragment(PrileRixFragment.newInstance(null), "exercise") }
            looper.idle()
            scenario.onActivity { activity ->
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as PrileRixFragment
                // Two boards: every copy of the target figure found, then the board is new.
                var found = 0
                repeat(2) {
                    val vm = fragment.viewModel
                    val target = vm.answerLive.value
                    // Taps each index whose figure equals the target, counting every tap in
                    // `found`.
                    vm.answerListLive.value!!.withIndex().filter { it.value == target }.forEach { tap(fragment, it.index); found++ }
                }
                // For example, two copies per board give 4 taps over two boards, so 2 is expected.
                assertEquals(found / 2, fragment.viewModel.sessionStartLive.value)
            }
            // The two minutes run out.
            looper.idleFor(Duration.ofSeconds(121))
            val best = GlobalContext.get().get<FetchResultUseCase>()
            var saved: Any? = null
            // Up to 50 tries of a 20 ms sleep, about one second, for the result to be saved off
            // the main thread.
            repeat(50) {
                if (saved == null) {
                    looper.idle(); Thread.sleep(20)
                    saved = runBlocking { best.fetchByExercise(Exercise.FIGURE_SEARCH) }
                }
            }
            assertEquals(Exercise.FIGURE_SEARCH, (saved as SingleCountResult).unit)
            // Two boards were finished, so the saved count is at least 2.
            assertEquals(true, saved.count >= 2)
        }
    }
}
