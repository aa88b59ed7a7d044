/*
 * Runs the columns-of-words drill against configurations inserted with raw SQL, then checks its
 * highlight timing, the saved result and how text is fitted. Each test writes a
 * ColumnsOfWordsConfig row with id 7 and shows the fragment for that id. It waits with awaitLoaded
 * until the view model reports completed, then moves time forward with idle, which splits a span
 * into 30 looper steps. The first test follows the lit cell through wordsLiveData and the cell
 * backgrounds, and reads the best result back after the scenario closes. The second test runs at
 * xxhdpi with native graphics, so text is really measured.
 */
package jaldavel

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import time.ElapsedTime
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ColumnsOfWordsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun highlightWalksTheGridUntilTheTimeIsUpAndTheResultIsSaved() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        // Written through the database's open helper before the activity launches, so the row
        // exists when the fragment asks for id 7. The row holds 3 rows, 2 columns, 2 words per
        // item and a 5000 ms duration.
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO ColumnsOfWordsConfig (rowCount, columnCount, wordsPerItem, duration, id) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(3, 2, 2, 5_000L, 7L),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(ColumnsOfWordsFragment.newInstance(7L, null), "exercise")
                // as? and the safe calls keep the condition false, instead of throwing, while the
                // fragment or its state is not there yet.
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? ColumnsOfWordsFragment)?.viewModel?.completedLiveData?.value == true }
                idle(Duration.ofSeconds(3))
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as ColumnsOfWordsFragment
                val cells = fragment.binding.gridLayout.items
                // 3 rows by 2 columns gives 6 cells.
                assertEquals(6, cells.size)
                assertEquals(View.VISIBLE, fragment.binding.frameLayout.visibility)
                // Two words a cell; at 100 words a minute each cell stays lit for 1.2 s.
                assertEquals(2, cells[0].text.split(" ").size)
                // The index of the cell lit now, read just before time moves on.
                val lit = fragment.viewModel.wordsLiveData.value as Int
                idle(Duration.ofMillis(1_200))
                // After exactly one cell's time, the highlight has moved on by one cell.
                assertEquals(lit + 1, fragment.viewModel.wordsLiveData.value)
                // The new cell has the sessionValueFive colour and the cell just left has
                // colorsLazyValue; both backgrounds are cast to ColorDrawable to read them.
                assertEquals(fragment.sessionValueFive, (cells[lit + 1].background as ColorDrawable).color)
                assertEquals(fragment.colorsLazyValue, (cells[lit].background as ColorDrawable).color)
                // Four more seconds take the run past its 5 second duration, so it ends and is
                // saved.
                idle(Duration.ofSeconds(4))
            }
        }
        val saved = runBlocking { repository.getBestResult(Exercise.COLUMNS_OF_WORDS, 7L) } as ElapsedTime?
        assertTrue(saved!!.timeInMillis in 4_800L..5_000L)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cellsWiderThanTheirColumnShrinkOnADenseScreen() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO ColumnsOfWordsConfig (rowCount, columnCount, wordsPerItem, duration, id) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(3, 6, 4, 5_000L, 7L),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(ColumnsOfWordsFragment.newInstance(7L, null), "exercise")
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? ColumnsOfWordsFragment)?.viewModel?.completedLiveData?.value == true }
                idle(Duration.ofSeconds(1))
                val grid = (activity.supportFragmentManager.findFragmentByTag("exercise") as ColumnsOfWordsFragment).binding.gridLayout
                // Four words are wider than a sixth of the width at the starting size: their text shrinks to fit.
                assertTrue(grid.items.all { it.textSize <= grid.itemsTextSize && it.paint.measureText(it.text.toString()) <= grid.width / 6 })
            }
        }
    }

    private fun idle(duration: Duration) {
        // Splits the span into 30 equal steps: 1200 ms becomes 30 steps of 40 ms, each followed by
        // a 5 ms real sleep.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(30))
            Thread.sleep(5)
        }
    }
}
