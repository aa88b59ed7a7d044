/*
 * Checks course results through the app's activity in three cases. The first is the course result
 * screen opened from the home tab after the course is marked complete. The second is the training
 * result saved and shown when the coordinator reports a training's last exercise. The third is a
 * premium plan's rewarded workout starting without premium. Score rows go straight into the Room
 * database's ScoreResult table by raw SQL, while course state is set through CourseStore calls.
 * tearDown clears the store before it stops Koin.
 */
package app.course

import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.course3.CourseStore
import app.exercise.nav.CourseCoordinator
import app.exercise.result.ExerciseResultFragment
import app.training3.DataSource
import app.training.data.CourseWorkoutId
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import courseresult.ResultFragment
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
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
        // The time is read once, so the three current rows share one instant and surely fall in
        // the same month.
        val now = System.currentTimeMillis()
        val db = GlobalContext.get().get<RoomTrainingDatabase>().openHelper.writableDatabase
        // Four rows with score 100: exercise 1 twice and exercise 2 once at now, plus one row for
        // exercise 1 forty days earlier. Forty days is more than any month's length, so that row
        // always lies in an earlier month.
        listOf(now to 1, now to 1, now to 2, now - 40 * day to 1).forEach { (time, exercise) ->
            db.execSQL("INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(100, time, exercise))
        }
        // The home tab offers "View result" only once the store reports the course complete.
        runBlocking { GlobalContext.get().get<CourseStore>().completeCourse(4) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("View result").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("View result").performClick()
        // The result screen fills in asynchronously, so the test waits for its count line before
        // it checks the fragment tag.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Exercises done: 4").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.activity.supportFragmentManager.findFragmentByTag("course_result") is ResultFragment)
        // The result's month; the home tab's calendar below it titles the month under the tag MonthTitle.
        compose.onNode(hasText(YearMonth.now().format(DateTimeFormatter.ofPattern("LLLL yyyy"))) and !hasTestTag("MonthTitle")).assertExists()
        // Two exercises were done: the five most done are listed and nothing is left over.
        compose.onNodeWithText("Other exercises: 0").assertExists()
    }

    @Test
    fun theTrainingsLastExerciseSavesAndShowsTheTrainingResult() {
        // Nine of training 1's ten exercises done, each with its stored result.
        val store = GlobalContext.get().get<CourseStore>()
        // Plan 1's ordered entries supply the exercises whose results are stored and whose last
        // one is completed below.
        val entries = GlobalContext.get().get<DataSource>().getById(1).training.entries
        // One row per entry, ten in all. The id list asserted below expects them to get ids 1 to
        // 10 in this fresh table.
        val db = GlobalContext.get().get<RoomTrainingDatabase>().openHelper.writableDatabase
        (0..9).forEach { db.execSQL("INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(10, System.currentTimeMillis(), entries[it].exercise.id)) }
        // Only nine ids are registered with the store. The tenth reaches the course through the
        // coordinator's completion call.
        runBlocking { (1L..9L).forEach { store.addExerciseResult(it) } }
        // The course's last drill ends (its result, id 10, is stored): the training's result is saved and shown.
        compose.runOnUiThread { GlobalContext.get().get<CourseCoordinator>().courseOnExerciseCompleted(entries[9].exercise, null, null) }
        // The view model's exercises are filled last, so once they are non-null the training
        // result read below is there too.
        compose.waitUntil(20_000) {
            idle()
            (compose.activity.supportFragmentManager.findFragmentByTag("course_training_result") as ExerciseResultFragment?)?.viewModel?.exercises?.value != null
        }
        val fragment = compose.activity.supportFragmentManager.findFragmentByTag("course_training_result") as ExerciseResultFragment
        // All ten ids are present, the nine from the store and the tenth from the completion call.
        assertEquals((1L..10L).toList(), fragment.viewModel.trainingResult.value!!.exerciseResultIds)
        // The expected score equals the ten inserted scores of 10 added up.
        assertEquals(100, fragment.viewModel.trainingResult.value!!.score)
        // The listed exercises keep the plan's entry order.
        assertEquals(entries.map { it.exercise }, fragment.viewModel.exercises.value!!.map { it.exercise })
        // The first of three repeats: no best result yet.
        assertEquals(null, fragment.viewModel.bestResult.value)
        // Saving the training's result also counts the first of its repeats in the store.
        assertEquals(1, runBlocking { store.readState() }.currentTrainingCompletionRepeatCount)
    }

    @Test
    fun theRewardedWorkoutOfAPremiumPlanStartsWithoutPremium() {
        // Plan 7 needs premium and the user is unpaid: the home tab offers premium.
        val store = GlobalContext.get().get<CourseStore>()
        runBlocking { store.startTraining(7, 9) }
        // The test first waits for the premium offer, so that its absence later shows it went
        // away, not that it never appeared.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Get premium").fetchSemanticsNodes().isNotEmpty() }
        // Its current workout is rewarded: it starts without premium.
        assertTrue(runBlocking { store.collect(CourseWorkoutId(7, 0)) })
        // "Start" appearing shows the collected workout is unlocked. Only then is the offer
        // checked to be gone.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Start").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Get premium").assertDoesNotExist()
    }

    /**
     * Runs every task due on the paused main looper, on the UI thread.
     */
    private fun idle() = compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idle() }
}
