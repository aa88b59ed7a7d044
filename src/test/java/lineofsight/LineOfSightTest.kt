/*
 * Tests the line-of-sight drill with a 5 by 5 configuration row (fieldType 1, id 4) inserted by
 * SQL. The first test starts a run with the action button, lets 45 seconds of looper time pass,
 * and expects 40 rounds and one saved LINE_OF_SIGHT record. The second test observes every item
 * list the view model publishes and counts rounds whose outer words differ or match. It then stops
 * and resumes the activity, chooses the first item of the pause dialog, and checks the saved score
 * against a formula built from those counts. idle splits a span into 50 looper steps, each
 * followed by a short real sleep.
 */
package lineofsight

import android.os.Looper
import app.data.result.ScoreResultEntity
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LineOfSightTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun fortyRoundsRunOnTheClockAndTheResultIsSaved() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO LineOfSightConfig (rowCount, columnCount, fieldType, id) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(5, 5, 1, 4),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(LineOfSightFragment.newInstance(4L, null), "exercise")
                // Waits until the first item texts are published; until then the fragment or its
                // value may be missing.
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? LineOfSightFragment)?.viewModel?.itemsTextLiveData?.value != null }
                idle(Duration.ofMillis(500))
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as LineOfSightFragment
                assertEquals(25, fragment.itemsViews.size)
                // Index 12 is the centre of a 5 by 5 grid (row 2, column 2), and it shows the
                // marker text.
                assertEquals("\u2022", fragment.itemsViews[12].text.toString())
                // stepCount is read right after the click with no idle in between, so the click
                // updates it synchronously.
                fragment.binding.actionButton.performClick()
                assertEquals(1, fragment.viewModel.stepCount)
                idle(Duration.ofSeconds(45))
                // Forty rounds fit in 45 seconds of looper time.
                assertEquals(40, fragment.viewModel.roundCounterLiveData.value)
            }
        }
        // first() takes the flow's current emission; each element is cast, so a record of any
        // other type fails here.
        val saved = (runBlocking { repository.observeAllRecords().first() } as List<*>).map { it as ScoreResultEntity }
        assertEquals(listOf(Exercise.LINE_OF_SIGHT), saved.map { it.exercise })
    }

    @Test
    fun theScoreWeighsTheRoundsWithAndWithoutADifferingWordAndIsSavedOnce() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO LineOfSightConfig (rowCount, columnCount, fieldType, id) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(5, 5, 1, 4),
        )
        // Filled by the observer below: rounds whose outer words differ, and rounds whose outer
        // words are all the same.
        var differing = 0
        var same = 0
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            lateinit var fragment: LineOfSightFragment
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(LineOfSightFragment.newInstance(4L, null), "exercise")
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? LineOfSightFragment)?.viewModel?.itemsTextLiveData?.value != null }
                fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as LineOfSightFragment
                // The eight outer cells of a 5 by 5 field with corners show each round's words.
                val outer = listOf(0, 2, 4, 10, 14, 20, 22, 24)
                // observeForever needs no lifecycle owner, so it receives the current value and
                // every later one whatever state the fragment is in.
                fragment.viewModel.itemsTextLiveData.observeForever { items ->
                    val words = outer.map { items[it] }.toSet()
                    // Lists that contain the marker text are skipped. Otherwise a round counts as
                    // differing when the eight cells hold more than one distinct word, and as same
                    // when they do not.
                    if ("\u2022" !in words) if (words.size > 1) differing++ else same++
                }
                idle(Duration.ofSeconds(45))
            }
            // The app leaves and comes back after the run: the drill's pause dialog is up, and the user goes on.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            scenario.onActivity {
                idle(Duration.ofMillis(500))
                // Presses item 0 of the pause dialog's list; the !! fails the test if no dialog is
                // showing.
                fragment.pauseDialog!!.listView.performItemClick(null, 0, 0L)
                idle(Duration.ofSeconds(2))
            }
        }
        // The observer sees each of the 40 rounds once, so the two counts add up to 40.
        assertEquals(40, differing + same)
        // single() also fails if the resumed run saved a second record.
        val saved = (runBlocking { repository.observeAllRecords().first() } as List<*>).single() as ScoreResultEntity
        // Balanced rounds score best: 50 points on a 5 by 5 field, times 0.6, times 1.5 with corners.
        val ratio = if (differing == 0 || same == 0) 0f else minOf(differing, same) / maxOf(differing, same).toFloat()
        assertEquals((50 * ratio * 0.6 * 1.5).toInt(), saved.score)
    }

    private fun idle(duration: Duration) {
        // Splits the span into 50 equal steps: 45 s becomes 50 looper steps of 900 ms.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(50))
            Thread.sleep(5)
        }
    }
}
