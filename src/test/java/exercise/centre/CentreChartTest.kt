/*
 * Checks the exercise centre's score chart for the figure search drill. Scores are inserted
 * straight into the results table and the centre is opened from the practice tab. The chart's
 * bucket values are then read from the first ScoreChartView in the window three times: for the
 * current week, for the week before, and after switching to the year view. The week starts on the
 * day the settings choose, so the expected buckets follow the same rule.
 */
package exercise.centre

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import app.chart3.ChartPeriod
import app.chart3.ScoreChartView
import app.progress.StatsPeriod
import app.settings.holders.SettingsReader
import app.training2.TrainingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CentreChartTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() {
        clearBuiltInTemplatesFlag(compose.activity)
        stopKoin()
    }

    /**
     * Searches depth-first in child order, and returns null while no chart is on screen yet.
     */
    private fun chart(view: View): ScoreChartView? = when (view) {
        is ScoreChartView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { chart(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The chart is looked up afresh on each call, so this sees whichever chart is shown now.
     */
    private fun values() = chart(compose.activity.window.decorView)?.values

    @Test
    fun theCentreChartsTheExercisesSavedScoresOfTheWeekAndTheWeekBefore() {
        val monday = GlobalContext.get().get<SettingsReader>().readSettings().isWeekStartOnMonday
        val week = StatsPeriod(if (monday) ChartPeriod.WEEK_FROM_MONDAY else ChartPeriod.WEEK_FROM_SUNDAY)
        val now = System.currentTimeMillis()
        // The scores go into the database before the centre opens, so its first load already holds
        // them.
        val database = GlobalContext.get().get<TrainingRepository>().database.openHelper.writableDatabase
        // Two figure searches this week, one the week before, and another drill's result this week.
        listOf(
            Triple(40, now, Exercise.FIGURE_SEARCH), Triple(10, now, Exercise.FIGURE_SEARCH),
            Triple(7, week.start - 60_000, Exercise.FIGURE_SEARCH), Triple(99, now, Exercise.EVEN_NUMBERS),
        ).forEach { (score, time, exercise) ->
            database.execSQL("INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(score, time, exercise.id))
        }
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Figure search"))
        compose.onNodeWithText("Figure search").performClick()
        compose.waitUntil(5_000) { values() != null }
        // This week: a bar a day, today's holds both scores.
        assertEquals(7, values()!!.size)
        // Today's bucket holds 40 + 10 = 50, and a total of 50 shows that the previous week's 7
        // and the other drill's 99 are left out.
        assertEquals(50f, values()!![week.bucketOf(now)])
        assertEquals(50f, values()!!.sum())

        compose.onNodeWithContentDescription("Previous period").performScrollTo().performClick()
        compose.waitUntil(5_000) { values()!!.sum() == 7f }
        // A score taken a minute before this week's start falls in the last bucket of the week
        // before.
        assertEquals(7f, values()!!.last())

        compose.onNodeWithText("Year").performScrollTo().performClick()
        // A year is charted as twelve buckets.
        compose.waitUntil(5_000) { values()!!.size == 12 }
    }
}
