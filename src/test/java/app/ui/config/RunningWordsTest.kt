/*
 * Plays the running-words drill on its own. A config row is written with raw SQL, the activity is
 * launched with ActivityScenario, and the Navigator shows RunningWordsFragment for config 7.
 * Inside onActivity, on the main thread, fifteen rounds are answered by clicking the tile whose
 * text is the last word that wordEvents emitted, with idle advancing the looper between steps. The
 * first test checks the hand-off to the result screen and the saved speeds; the second checks that
 * each round's word is on exactly one tile.
 */
package app.ui.config

import android.os.Looper
import android.widget.Button
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import app.data.result.RunningWordsResultDto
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RunningWordsTest {
    /**
     * Stops Koin so the next test's application can start it.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun fifteenRoundsAreAnsweredAndTheSpeedsSaved() {
        // The application has already started Koin, so the repository is reachable before the
        // activity launches.
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO RunningWordsConfig (mode, id) VALUES (?, ?)", arrayOf<Any>(0, 7),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(RunningWordsFragment.newInstance(7L, null), "exercise")
                // Runs the main looper so the show transaction is committed before the fragment is
                // looked up.
                idle()
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as RunningWordsFragment
                val model = fragment.viewModel
                var lastWord = ""
                // Empty texts are ignored, so lastWord holds the last word actually shown.
                model.wordEvents.observeForever { if (it.text.isNotEmpty()) lastWord = it.text }
                repeat(15) {
                    var waited = 0
                    // Waits at most 100 idles, 50 seconds of looper time, for the answer phase.
                    while (model.isShowingAnswer.value != true && waited++ < 100) idle()
                    // The last word shown is the one to pick among the six tiles.
                    val tiles = fragment.binding.recyclerView.children.map { it as Button }.toList()
                    assertEquals(6, tiles.size)
                    tiles.first { it.text == lastWord }.performClick()
                    // Gives the drill 1.5 seconds of looper time to leave the answer and start the
                    // next round.
                    idle(Duration.ofMillis(1500))
                }
                assertEquals(15, model.completedCount.value)
                // Once saved, the drill hands on to its result screen.
                var waited = 0
                while (activity.supportFragmentManager.findFragmentByTag("exercise_result") == null && waited++ < 100) idle()
                assertTrue(activity.supportFragmentManager.findFragmentByTag("exercise_result") is app.args.ExerciseResults)
            }
        }
        // Called over 0 to Long.MAX_VALUE, it returns a list whose only item must be this run's
        // result.
        val results = runBlocking { repository.updateSessionTimes(Exercise.RUNNING_WORDS, 0L, Long.MAX_VALUE) }
        val result = results.single() as RunningWordsResultDto
        assertEquals(7L, result.config.id)
        // The speeds must be ordered: the maximum at least the average, and the average at least
        // 100.
        assertTrue(result.maxSpeed >= result.averageSpeed && result.averageSpeed >= 100)
    }

    @Test
    fun theWordToPickIsOnOneTileOnly() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO RunningWordsConfig (mode, id) VALUES (?, ?)", arrayOf<Any>(0, 7),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(RunningWordsFragment.newInstance(7L, null), "exercise")
                idle()
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as RunningWordsFragment
                val model = fragment.viewModel
                var lastWord = ""
                model.wordEvents.observeForever { if (it.text.isNotEmpty()) lastWord = it.text }
                repeat(15) {
                    var waited = 0
                    while (model.isShowingAnswer.value != true && waited++ < 100) idle()
                    val tiles = fragment.binding.recyclerView.children.map { it as Button }.toList()
                    // Exactly one of the six tiles may carry the word to pick.
                    assertEquals(1, tiles.count { it.text == lastWord })
                    tiles.first { it.text == lastWord }.performClick()
                    idle(Duration.ofMillis(1500))
                }
            }
        }
    }

    /**
     * Splits the duration into ten looper steps with a 2 ms sleep after each: the default 500 ms
     * gives ten 50 ms steps, and 1500 ms gives ten of 150 ms.
     */
    private fun idle(duration: Duration = Duration.ofMillis(500)) {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(10))
            Thread.sleep(2)
        }
    }
}
