package app.course

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.course3.CourseStore
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import courseresult.ResultFragment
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
class CourseResultTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    // The course store's DataStore outlives the test in this process: its progress is dropped.
    @After
    fun tearDown() {
        runBlocking { GlobalContext.get().get<CourseStore>().clearCourses() }
        stopKoin()
    }

    @Test
    fun aCompletedCourseOpensItsResultFromTheHomeTab() {
        // Three results this month, one forty days ago, of two exercises; then the course is completed.
        val day = 24L * 60 * 60 * 1000
        val now = System.currentTimeMillis()
        val db = GlobalContext.get().get<RoomTrainingDatabase>().openHelper.writableDatabase
        listOf(now to 1, now to 1, now to 2, now - 40 * day to 1).forEach { (time, exercise) ->
            db.execSQL("INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(100, time, exercise))
        }
        runBlocking { GlobalContext.get().get<CourseStore>().completeCourse(4) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("View result").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("View result").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Exercises done: 4").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.activity.supportFragmentManager.findFragmentByTag("course_result") is ResultFragment)
        compose.onNodeWithText(YearMonth.now().format(DateTimeFormatter.ofPattern("LLLL yyyy"))).assertExists()
        // Two exercises were done: the five most done are listed and nothing is left over.
        compose.onNodeWithText("Other exercises: 0").assertExists()
    }
}
