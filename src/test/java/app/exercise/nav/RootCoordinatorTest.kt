/*
 * Checks how the app's back and exit handling goes through the root coordinator. One test opens a
 * course drill, pauses it by moving the activity's lifecycle, and chooses exit in the pause
 * dialog, which empties the back stack to the home fragment. The other presses back on the bare
 * home tab and expects the activity to finish.
 */
package app.exercise.nav

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import app.course3.CourseStore
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.runBlocking
import midelia.MideLiaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RootCoordinatorTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() {
        runBlocking { GlobalContext.get().get<CourseStore>().clearCourses() }
        stopKoin()
    }

    /**
     * A getter, so it reads the fragment manager of the activity current when called.
     */
    private val fragments get() = compose.activity.supportFragmentManager

    /** Exit in the pause dialog of the course's drill goes up through the root: the course closes to the home tab. */
    @Test
    fun exitFromACourseDrillsPauseDialogClosesTheCourse() {
        // Two results put the course mid-training, so the home tab offers Resume.
        runBlocking { GlobalContext.get().get<CourseStore>().run { addExerciseResult(101); addExerciseResult(102) } }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Resume").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Resume").performClick()
        // The main looper is idled on each poll, so the drill's fragment transaction and view
        // creation run.
        compose.waitUntil(20_000) {
            idle()
            (fragments.findFragmentByTag("course_exercise") as MideLiaFragment?)?.view != null
        }
        val drill = fragments.findFragmentByTag("course_exercise") as MideLiaFragment
        // The app leaves and comes back: the drill pauses, and its pause dialog is up.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        // Moving down to STARTED pauses the activity and moving back up resumes it. That pause is
        // what makes the drill show its pause dialog.
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        idle()
        assertTrue(drill.isDialogShowing())
        // The item at position 4, with id 4, is clicked directly on the dialog's list view.
        compose.runOnUiThread { drill.pauseDialog!!.listView.performItemClick(null, 4, 4) }
        idle()
        // An empty back stack with "home" in the container shows that every course screen was
        // removed, not just the drill.
        assertEquals(0, fragments.backStackEntryCount)
        assertEquals("home", fragments.findFragmentById(R.id.container)!!.tag)
    }

    /** No flow claims the home tab's own screen: back there goes on as usual, and the activity finishes. */
    @Test
    fun backOnTheHomeTabFinishesTheActivity() {
        compose.waitForIdle()
        // The activity is checked as not finishing first, so the later check shows the back press
        // caused the finish.
        assertFalse(compose.activity.isFinishing)
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(compose.activity.isFinishing)
    }

    private fun idle() = compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idle() }
}
