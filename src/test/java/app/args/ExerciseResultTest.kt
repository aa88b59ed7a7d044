/*
 * Plays a 3×3 Schulte table by simulated taps and checks the result screen the drill opens. Each
 * test first writes a MideLiaConfig row with id 7 through raw SQL and may seed an earlier result.
 * It then hands a check lambda to playSchulteTable, which runs it inside onActivity once the
 * exercise_result fragment exists. Time only moves when idle steps the main looper, so waits for
 * loading, play and the save are loops over idle.
 */
package app.args

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.data.mode.MideLiaConfig
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.chip.Chip
import app.exercise.nav.ExercisePresenter
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import format.TimeFormatter
import kotlinx.coroutines.runBlocking
import midelia.MideLiaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import time.ElapsedTime
import training.result.MideLiaResult
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExerciseResultTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun finishedSchulteTableOpensItsResultAsANewBest() {
        val repository = schulteConfig()
        playSchulteTable { activity ->
            val presenter = GlobalContext.get().get<ExercisePresenter>()
            // The result screen must also be on the presenter's back stack, under the same tag it
            // is added to the fragment manager with.
            assertTrue(presenter.backStack.screens.contains("exercise_result"))
            val fragment = activity.supportFragmentManager.findFragmentByTag("exercise_result") as ExerciseResults
            val saved = runBlocking { repository.getBestResult(Exercise.SCHULTE_TABLE, 7L) } as ElapsedTime?
            assertNotNull(saved)
            val current = fragment.binding.currentResultLayout
            // The expected time is built from the saved row rather than a fixed number, since the
            // elapsed time depends on how the simulated play ran.
            assertEquals("Time: " + TimeFormatter.formatTime(saved!!.timeInMillis), current.text(R.id.time_text_view))
            // Nine cells on a 3×3 table, all tapped.
            assertEquals("9", current.text(R.id.score_text_view))
            // The first result is the best one: the best-result card is dropped and the title says so.
            assertEquals("New best result!", current.text(R.id.title_text_view))
            // A null parent means the best-result layout was removed from the hierarchy, not
            // merely hidden.
            assertNull(fragment.binding.bestResultLayout.parent)
        }
    }

    @Test
    fun slowerRunKeepsTheEarlierBestResultShown() {
        val repository = schulteConfig()
        runBlocking {
            // A 1 000 ms run for config 7 is the one to beat; the test expects the played run to
            // take longer, so this seeded result stays shown as the best.
            repository.insertEntry(MideLiaResult(endMillis = 1_000L, count = 9, timeInMillis = 1_000L, config = MideLiaConfig(7L, 3, 3)), 7L)
        }
        playSchulteTable { activity ->
            val fragment = activity.supportFragmentManager.findFragmentByTag("exercise_result") as ExerciseResults
            assertEquals("Current result", fragment.binding.currentResultLayout.text(R.id.title_text_view))
            val best = fragment.binding.bestResultLayout
            assertNotNull(best.parent)
            assertEquals("Best result", best.text(R.id.title_text_view))
            assertEquals("Time: " + TimeFormatter.formatTime(1_000L), best.text(R.id.time_text_view))
        }
    }

    @Test
    fun theResultShowsItsConfigAndBothChartsWhoseChipsSwitchTheMode() {
        schulteConfig(shuffle = 1)
        playSchulteTable { activity ->
            val fragment = activity.supportFragmentManager.findFragmentByTag("exercise_result") as ExerciseResults
            // The config the table was played with: 3×3, shuffled.
            assertEquals(listOf("Settings", "Shuffle mode", "Rows: 3", "Columns: 3"), texts(fragment.binding.configLayout))
            // The config's chart is drawn (its progress bar gone), and so is the chart of all results.
            val card = fragment.binding.configDependedChartLayout
            assertEquals(View.GONE, card.findViewById<View>(R.id.progress_bar)!!.visibility)
            val chart = card.findViewById<LineChart>(R.id.line_chart)!!
            // The config's chart starts in score mode, so its single data set is labelled Scores.
            assertEquals("Scores", chart.data!!.dataSets.single().label)
            // Only the run just played exists, so the all-results chart has a single point.
            assertEquals(1, fragment.binding.chartLayout.findViewById<LineChart>(R.id.line_chart)!!.data!!.dataSets.single().entries.size)
            // The time chip switches the config's chart to the times.
            assertEquals(R.id.chart_mode_score, fragment.chipGroup.checkedChipId)
            fragment.chipGroup.findViewById<Chip>(R.id.chart_mode_time_inverted)!!.performClick()
            // The looper is stepped so the mode change reaches the chart before its label is read.
            idle()
            assertEquals("Time", chart.data!!.dataSets.single().label)
            assertEquals(R.id.chart_mode_time_inverted, fragment.chipGroup.checkedChipId)
        }
    }

    /**
     * Collects the text of every visible TextView under view, depth first in child order; hidden
     * text views and views that are not text add nothing, and the visibility of parents is not
     * checked.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString())

    /**
     * Stores a 3×3 config with id 7, the id playSchulteTable passes to the drill; shuffle goes
     * into isShuffleMode as 0 or 1, with the coloured and fullscreen modes off.
     */
    private fun schulteConfig(shuffle: Int = 0): TrainingRepository {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO MideLiaConfig (rowCount, columnCount, isShuffleMode, isColoredMode, isFullscreenMode, id) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(3, 3, shuffle, 0, 0, 7),
        )
        return repository
    }

    /** Plays a 3×3 table to its end by taps, as SchulteTableTest does, then checks the screen shown. */
    private fun playSchulteTable(check: (SingleActivity) -> Unit) {
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(MideLiaFragment.newInstance(7L, null), "exercise")
                // Waits until the view model has produced the table's items, so the grid has its
                // numbered cells.
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? MideLiaFragment)?.viewModel?.itemsInit?.value != null }
                idle()
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as MideLiaFragment
                val cells = fragment.binding.gridLayout.itemViews
                // After three simulated seconds the cells are tapped in ascending order, each
                // found by its text, so the order holds even on a shuffled table.
                idle(Duration.ofSeconds(3))
                (1..9).forEach { n -> tap(cells.first { it.text == "$n" }) }
                // The result is saved off the main thread before the result screen opens.
                repeat(20) { if (activity.supportFragmentManager.findFragmentByTag("exercise_result") == null) idle() }
                // One more round after the result screen appears lets it finish laying out before
                // the check reads it.
                idle()
                check(activity)
            }
        }
    }

    /**
     * Text of the TextView with the given id inside this view; the !! fails the test if there is
     * none.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    /**
     * Steps the main looper through duration in 20 slices, 15 ms each for the default 300 ms,
     * sleeping 5 ms of real time between them so off-thread work can post back.
     */
    private fun idle(duration: Duration = Duration.ofMillis(300)) {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(20))
            Thread.sleep(5)
        }
    }

    /**
     * A down and an up at the same instant at (1, 1) in view coordinates make a tap; both events
     * go straight to the view, not through its parents.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}
