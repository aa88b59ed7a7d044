/*
 * Drives one course exercise end to end through the app's single activity under Robolectric. Two
 * results are put into the course store, Resume is tapped on the home tab, and the test waits for
 * the course exercise fragment's grid. It then taps the numbered cells in order and checks three
 * things: the result fragment is shown, exactly one score row is saved, and that row's id is added
 * to the course's progress. Last, it checks that the coordinator's start removes the result
 * screen. The main looper is idled by hand between steps, because posted fragment and view work
 * runs only when the paused looper is idled.
 */
package app.course

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.args.ExerciseResults
import app.course3.CourseStore
import app.exercise.nav.CourseCoordinator
import app.data.result.ScoreResultEntity
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import midelia.MideLiaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.Dao

@RunWith(RobolectricTestRunner::class)
class CourseExerciseTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    // The course store's DataStore outlives the test in this process: its progress is dropped.
    @After
    fun tearDown() {
        // clearCourses resolves the store through Koin, so it has to run before stopKoin tears the
        // graph down.
        runBlocking { GlobalContext.get().get<CourseStore>().clearCourses() }
        stopKoin()
    }

    @Test
    fun theCoursesNextExerciseRunsToItsResultAndCountsTowardTheCourse() {
        val store = GlobalContext.get().get<CourseStore>()
        // Two of the first training's exercises done: the third, a Schulte table of 5 x 4, is next.
        runBlocking { store.addExerciseResult(101); store.addExerciseResult(102) }
        // The Resume button only appears once the home tab has read the seeded store state, so the
        // test waits for it by text instead of clicking at once.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Resume").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Resume").performClick()
        compose.waitUntil(20_000) {
            // Each poll idles the main looper first, so the fragment transaction started by Resume
            // and the table's layout get a chance to run.
            idle()
            // The table is laid out once its config is read off the main thread.
            (compose.activity.supportFragmentManager.findFragmentByTag("course_exercise") as MideLiaFragment?)?.takeIf { it.view != null }?.binding?.gridLayout?.itemViews?.isNotEmpty() == true
        }
        compose.runOnUiThread {
            val fragment = compose.activity.supportFragmentManager.findFragmentByTag("course_exercise") as MideLiaFragment
            val cells = fragment.binding.gridLayout.itemViews
            // A 5 x 4 table has 20 cells. Each cell is found by its text, not its position, so the
            // taps go 1 to 20 whatever order the table shuffled them into.
            assertEquals(20, cells.size)
            (1..20).forEach { n -> tap(cells.first { it.text == "$n" }) }
        }
        compose.waitUntil(20_000) {
            idle()
            compose.activity.supportFragmentManager.findFragmentByTag("course_exercise_result") != null
        }
        assertTrue(compose.activity.supportFragmentManager.findFragmentByTag("course_exercise_result") is ExerciseResults)
        // The first emission of the records flow is cast and filtered to score results. single
        // fails if there is none or more than one, which pins the saved row to this run.
        val saved = runBlocking { GlobalContext.get().get<Dao>().observeAllRecords().first() as List<*> }.filterIsInstance<ScoreResultEntity>().single()
        // The new result's id is appended after the two seeded ids 101 and 102, so the training's
        // list keeps completion order.
        assertEquals(listOf(101L, 102L, saved.id), runBlocking { store.readState() }.trainingExerciseResultsIds)
        // Back from the result closes the course's screens, to the home tab.
        compose.runOnUiThread { GlobalContext.get().get<CourseCoordinator>().start() }
        idle()
        assertEquals(null, compose.activity.supportFragmentManager.findFragmentByTag("course_exercise_result"))
    }

    /**
     * Runs every task due on the paused main looper, on the UI thread.
     */
    private fun idle() = compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Sends a down and then an up event at (1, 1) with the same timestamp through the view's own
     * touch dispatch, so the cell's touch handling sees a full press rather than a bare click.
     */
    private fun tap(view: android.view.View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}
