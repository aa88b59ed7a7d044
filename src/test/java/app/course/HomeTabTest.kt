/*
 * Checks the home tab's Compose screen inside the app activity. The first test writes two score
 * rows, switches tabs so the screen reloads them, and then checks three things: the streak line,
 * the first plan's exercise list with its progress line, and the current month's calendar. The
 * second test flips the week-start switch on the profile's Settings screen and checks that the
 * calendar header's first day label changes from Mon to Sun. Both reach the calendar by scrolling
 * the node that has a scroll-to-node action until the "MonthHeader" tag is in view.
 */
package app.course

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import app.course3.CourseStore
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    // The course store's DataStore outlives the test in this process: its progress is dropped.
    @After
    fun tearDown() {
        runBlocking { GlobalContext.get().get<CourseStore>().clearCourses() }
        stopKoin()
    }

    @Test
    fun homeTabShowsTheCourseWithTheFirstPlansExercisesAndTheStreak() {
        // Drill results saved today and yesterday: a two-day streak, trained today.
        val day = 24L * 60 * 60 * 1000
        // The rows are written straight into ScoreResult by raw SQL, bypassing the app's DAOs.
        val db = GlobalContext.get().get<RoomTrainingDatabase>().openHelper.writableDatabase
        // One row now and one a day earlier give two consecutive training days, which is the
        // expected streak of 2 with best 2.
        listOf(System.currentTimeMillis(), System.currentTimeMillis() - day).forEach {
            db.execSQL("INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(100, it, 1))
        }
        // Back to the home tab, so the screen reads the saved results afresh.
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_materials }
        // The switch to the materials tab has to settle before switching back, or the home
        // fragment would not be recreated to read the new rows.
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_home }
        compose.waitForIdle()
        // The home tab's fragment is found by its tag "home".
        assertTrue(compose.activity.supportFragmentManager.findFragmentByTag("home") is HomeFragment)
        compose.onNodeWithTag("home_screen").assertIsDisplayed()
        // The streak is computed off the main thread, so the test waits for its text.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Streak: 2 days (best 2)").fetchSemanticsNodes().isNotEmpty() }
        // A fresh course starts at the first plan (training 1): its exercises in order, none done.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("1. Running words").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("2. Line of sight").assertExists()
        compose.onNodeWithText("3. Schulte table").assertExists()
        // The progress line reads 0 of 10 because the store was cleared after the previous test,
        // and raw score rows do not count toward the course.
        compose.onNodeWithText("Training 1 · repeat 1 of 3 · 0 of 10 exercises done").assertExists()
        // The calendar of this month after the exercises, today among its days.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasTestTag("MonthHeader"))
        // LLLL is the standalone full month name in the default locale, matched against the header
        // text.
        compose.onNodeWithText(YearMonth.now().format(DateTimeFormatter.ofPattern("LLLL yyyy"))).assertExists()
        // onFirst lets the check pass whether one or more day cells carry today's number.
        compose.onAllNodes(hasTestTag("MonthDay") and hasText("${LocalDate.now().dayOfMonth}")).onFirst().assertExists()
    }

    @Test
    fun theCalendarsWeekStartsOnTheDayTheSettingsGive() {
        // The scrollable list appears only after the home screen is composed.
        compose.waitUntil(20_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasTestTag("MonthHeader"))
        // The first child of the first header is the week's first day label, which is Monday by
        // default.
        compose.onAllNodesWithTag("MonthHeader").onFirst().onChildAt(0).assertTextEquals("Mon")
        // Profile → Settings: the week no longer starts on Monday.
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_profile }
        compose.waitForIdle()
        // performScrollTo brings the Settings entry into view before the click.
        compose.onNodeWithText("Settings").performScrollTo().performClick()
        compose.waitForIdle()
        // The second switch, after the daily reminder's.
        compose.onNodeWithText("Week starts on Monday").assertExists()
        // The switches are picked by position, so adding a switch above this one would change
        // which setting is flipped.
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_home }
        compose.waitUntil(20_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        // The list is scrolled again because the home screen is composed afresh after the tab
        // switch.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasTestTag("MonthHeader"))
        // The calendar's data is read again off the main thread once the home tab is back.
        compose.waitUntil(20_000) { runCatching { compose.onAllNodesWithTag("MonthHeader").onFirst().onChildAt(0).assertTextEquals("Sun") }.isSuccess }
    }
}
