/*
 * Plays twenty rounds of the Concentration exercise under Robolectric and checks the saved score.
 * The presenter from Koin opens the exercise. In each round the paused main looper is moved past
 * the show-and-hide phase, then circles are tapped through the view's touch handling until the
 * view model's counter passes the round. Afterwards the result use case is polled until a result
 * appears, and its count must equal the level reached.
 */
package vm

import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ActivityScenario
import app.exercise.nav.ExercisePresenter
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
import to.CircleItem
import training.result.SingleCountResult
import training.usecase.FetchResultUseCase
import wm.CircleState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConcentrationTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun twentyRoundsOfFindingTheHighlightedCirclesAreScoredAndSaved() {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            val looper = shadowOf(Looper.getMainLooper())
            scenario.onActivity { GlobalContext.get().get<ExercisePresenter>().onExercisePrepareCompleted(Exercise.CONCENTRATION, null, null) }
            looper.idle()
            var level = 0
            scenario.onActivity { activity ->
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as ConcentrationFragment
                val vm = fragment.viewModel
                val view = fragment.binding.concentrationView
                repeat(20) { round ->
                    // 4 s shown, 2 s hidden among the others, then taps are taken.
                    looper.idleFor(Duration.ofMillis(6100))
                    // Fails early if 6.1 s of looper time did not reach the phase that takes taps.
                    assertEquals(true, vm.enabled.value)
                    // Tap hidden targets (then others) at a spot no later-drawn circle covers.
                    while (vm.counter == round) {
                        val items = vm.manager.items
                        // Targets sort first (false before true) and only deselected circles are
                        // kept. The first of them with a free spot is used, and firstNotNullOf
                        // throws, failing the test, if none has one.
                        val (index, point) = items.indices.sortedBy { !items[it].isTarget }
                            .filter { items[it].state == CircleState.DESELECTED }
                            .firstNotNullOf { i -> freeSpot(items, i)?.let { i to it } }
                        val now = SystemClock.uptimeMillis()
                        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
                        assertEquals(CircleState.SELECTED, items[index].state)
                    }
                    looper.idleFor(Duration.ofMillis(1000))
                }
                // Read here, while the view model can still be reached through the fragment.
                level = vm.level
            }
            val best = GlobalContext.get().get<FetchResultUseCase>()
            var saved: Any? = null
            // Up to 50 tries, each running main-looper work, sleeping 20 ms and fetching. Once a
            // result is found, the remaining tries do nothing.
            repeat(50) {
                if (saved == null) {
                    looper.idle(); Thread.sleep(20)
                    saved = runBlocking { best.fetchByExercise(Exercise.CONCENTRATION) }
                }
            }
            assertEquals(Exercise.CONCENTRATION, (saved as SingleCountResult).unit)
            // One point per round won.
            assertEquals(level, saved.count)
            // Needed because a level of 0 would also match a count of 0.
            assertTrue(level > 0)
        }
    }

    /**
     * Tries a 7 × 7 grid of points a quarter radius apart around circle i's centre. It looks for a
     * point inside circle i and inside none of the circles after it, and returns null if every
     * point is covered. For radius 40 the points step 10 px, up to 30 px out. The corner (30, 30)
     * lies 42.4 px away and so falls outside the circle.
     */
    private fun freeSpot(items: List<CircleItem>, i: Int): PointF? {
        val c = items[i]
        for (gx in -3..3) for (gy in -3..3) {
            val p = PointF(c.position.x + gx * c.radius / 4, c.position.y + gy * c.radius / 4)
            if (inside(c, p) && (i + 1 until items.size).none { inside(items[it], p) }) return p
        }
        return null
    }

    /**
     * Includes the rim: a point exactly one radius away counts as inside.
     */
    private fun inside(c: CircleItem, p: PointF) = Math.hypot((p.x - c.position.x).toDouble(), (p.y - c.position.y).toDouble()) <= c.radius
}
