/*
 * Seeds a 350-point ScoreResult row straight into the Room database, then opens the profile tab.
 * The first test also seeds an unlocked count of 3 and a saved reading assessment, then drives the
 * clear-data dialogs twice. After Cancel, nothing may change. After OK, scores and the unlocked
 * count go to zero while the assessment stays. The second test reads the chart's bucket values for
 * the week and the month. The chart is found by walking the window's view tree.
 */
package app.progress

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import app.model.base.UnlockPreferences
import app.suspend.ReadingAssessmentRepository
import assessment.ReadingAssessment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.qualifier.named
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.chart3.ScoreChartView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.util.Calendar
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Depth-first search that returns the first ScoreChartView in the tree, or null if there is
     * none.
     */
    private fun chart(view: View): ScoreChartView? = when (view) {
        is ScoreChartView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { chart(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun clearDataClearsWhatWasChosenAndKeepsTheRest() {
        val database = GlobalContext.get().get<RoomTrainingDatabase>()
        // A score of 350 for exercise 1, stamped now, so it falls in the current week and month.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(350, System.currentTimeMillis(), 1)
        )
        // Three motivators read, and a reading assessment done.
        val motivators = GlobalContext.get().get<UnlockPreferences>(named("brivarix"))
        // `commit` writes synchronously, so the count is stored before the activity reads it.
        motivators.preferences.edit().putInt("unlocked_item_count", 3).commit()
        val assessments = GlobalContext.get().get<ReadingAssessmentRepository>()
        runBlocking { assessments.saveExerciseResult(ReadingAssessment(timeInMillis = 1L, speed = 200, answerCount = 5, trueAnswerCount = 4, languageCode = "en")) }
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_profile }
        // Waits until the chart sums to 350, so the seeded score is loaded before anything is
        // cleared.
        compose.waitUntil(20_000) { chart(compose.activity.window.decorView)?.values?.sum() == 350f }

        // Clear data → Exercise results and Materials → OK → the warning, whose Cancel clears nothing.
        fun choose() {
            compose.onNode(hasText("Clear data") and hasClickAction()).performScrollTo().performClick()
            compose.onNodeWithText("Exercise results").performClick()
            compose.onNodeWithText("Materials").performClick()
            compose.onNodeWithText("OK").performClick()
            compose.onNodeWithText("The chosen data will be deleted. This can't be undone.").assertExists()
            compose.onNodeWithText("Exercise results").assertDoesNotExist()
        }
        choose()
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("The chosen data will be deleted. This can't be undone.").assertDoesNotExist()
        // Runs 3 s of main-looper time so any delayed clearing would have happened before the
        // values are checked.
        compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
        compose.waitForIdle()
        assertEquals(350f, chart(compose.activity.window.decorView)!!.values.sum())
        // A fresh UnlockPreferences reads the stored count, so the check sees what was written.
        assertEquals(3, UnlockPreferences(compose.activity, "brivarix").unlockedItemCount)

        // Again, and the warning's OK clears what was chosen.
        choose()
        compose.onNodeWithText("OK").performClick()
        // The clearing dialog stays up for 2.5 s.
        compose.waitForIdle()
        // 3 s exceeds the 2.5 s the clearing dialog stays up.
        compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Data cleared").fetchSemanticsNodes().isNotEmpty() }

        // Counts the rows directly in the database.
        val scores = database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM ScoreResult").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(0, scores)
        assertEquals(0f, chart(compose.activity.window.decorView)!!.values.sum())
        assertEquals(0, UnlockPreferences(compose.activity, "brivarix").unlockedItemCount)
        // The reading assessment was not chosen: its result stays.
        assertEquals(1, runBlocking { assessments.observeResults().first() }.size)
    }

    @Test
    fun profileTabChartsSavedScoresOverTheWeekAndTheMonth() {
        // A drill's saved result: 350 points now.
        GlobalContext.get().get<RoomTrainingDatabase>().openHelper.writableDatabase.execSQL(
            "INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(350, System.currentTimeMillis(), 1)
        )
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_profile }
        compose.waitForIdle()
        assertTrue(compose.activity.supportFragmentManager.findFragmentByTag("profile") is ProfileFragment)
        compose.waitUntil(20_000) { chart(compose.activity.window.decorView) != null }
        val week = chart(compose.activity.window.decorView)!!.values
        // One bucket per day of the week.
        assertEquals(7, week.size)
        assertEquals(350f, week.sum())

        compose.onNodeWithText("Month").performClick()
        // Days in the current month, e.g. 30 in April or 29 in a leap-year February.
        val days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
        // The month's scores are read off the main thread.
        compose.waitUntil(20_000) { chart(compose.activity.window.decorView)!!.values.size == days }
        val month = chart(compose.activity.window.decorView)!!.values
        assertEquals(days, month.size)
        // Today's bucket sits at day minus one, e.g. the 15th is index 14.
        assertEquals(350f, month[Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1])
    }
}
