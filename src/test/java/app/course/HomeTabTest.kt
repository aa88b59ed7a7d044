package app.course

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import app.course3.CourseStore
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
        val db = GlobalContext.get().get<RoomTrainingDatabase>().openHelper.writableDatabase
        listOf(System.currentTimeMillis(), System.currentTimeMillis() - day).forEach {
            db.execSQL("INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(100, it, 1))
        }
        // Back to the home tab, so the screen reads the saved results afresh.
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_materials }
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_home }
        compose.waitForIdle()
        assertTrue(compose.activity.supportFragmentManager.findFragmentByTag("home") is HomeFragment)
        compose.onNodeWithTag("home_screen").assertIsDisplayed()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Streak: 2 days (best 2)").fetchSemanticsNodes().isNotEmpty() }
        // A fresh course starts at the first plan (training 1): its exercises in order, none done.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("1. RUNNING_WORDS").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("2. LINE_OF_SIGHT").assertExists()
        compose.onNodeWithText("3. SCHULTE_TABLE").assertExists()
        compose.onNodeWithText("Training 1 · repeat 1 of 3 · 0 of 10 exercises done").assertExists()
    }
}
