/*
 * Opens one screen over another through the real UI and remembers where a control of the lower
 * screen sat in the window. It then taps that point through the decor view and checks the fragment
 * manager's list of tags. The first test uses Start on home and the course_exercise screen; the
 * second uses the practice tab's exercise list and the exercise_centre screen.
 */
package com.safonov.ralvilin.app.start

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.course3.CourseStore
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Each screen is added over the one before it: a tap on the top screen never reaches the screen below. */
@RunWith(RobolectricTestRunner::class)
class ScreenOverScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    // The course store's DataStore outlives the test in this process: its progress is dropped.
    @After
    fun tearDown() {
        runBlocking { GlobalContext.get().get<CourseStore>().clearCourses() }
        stopKoin()
    }

    @Test
    fun aTapOnTheCoursesDrillWhereHomeHasStartStartsNoSecondDrill() {
        // Waits up to 20 seconds for a Start node to be in the semantics tree.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Start").fetchSemanticsNodes().isNotEmpty() }
        // Start's centre, in window coordinates, is taken before the drill covers it.
        val start = compose.onNodeWithText("Start").fetchSemanticsNode().boundsInWindow.center
        compose.onNodeWithText("Start").performClick()
        // The tap waits until course_exercise has its view.
        compose.waitUntil(20_000) { compose.activity.supportFragmentManager.findFragmentByTag("course_exercise")?.view != null }
        tapInWindow(start)
        // Exactly these two fragments, in this order, means the tap opened no further screen.
        assertEquals(listOf("home", "course_exercise"), compose.activity.supportFragmentManager.fragments.map { it.tag })
    }

    @Test
    fun aTapOnTheExerciseCentreWherePracticeHasAnotherExerciseOpensNothingBelow() {
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_practice }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Schulte table"))
        // Where Columns of words sits before the Schulte table screen opens on top of it.
        val columns = compose.onNodeWithText("Columns of words").fetchSemanticsNode().boundsInWindow.center
        compose.onNodeWithText("Schulte table").performClick()
        compose.waitForIdle()
        tapInWindow(columns)
        // Only these two tags, so the tap on the old Columns of words spot opened nothing.
        assertEquals(listOf("practice_centre", "exercise_centre"), compose.activity.supportFragmentManager.fragments.map { it.tag })
    }

    /** A finger's tap at a point of the window, through the whole view tree. */
    private fun tapInWindow(at: Offset) {
        compose.runOnUiThread {
            val now = SystemClock.uptimeMillis()
            val root = compose.activity.window.decorView
            // The down and the up, 50 ms apart, carry window coordinates taken from the semantics
            // bounds.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        }
        // A screen a tap opens may first read its data off the main thread: a second is left for it.
        repeat(20) { Thread.sleep(50); compose.waitForIdle() }
    }
}
