/*
 * Plays twenty rounds of WeldeVioFragment with config 7 and checks what is stored. Each test
 * inserts a WeldeVioConfig row, shows the fragment through Navigator and waits with awaitLoaded.
 * In each round it waits for words to become true, then taps, in order, the answer button matching
 * each entry of saveError. The first test checks message, lineRanges and the stored best count;
 * the second pauses and resumes the finished run and checks that a single record is stored.
 */
package app.weldevio

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import app.data.result.ScoreResultEntity
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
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
import training.result.SingleCountResult
import training.usecase.FetchResultUseCase
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RememberWordsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun twentyRoundsAnsweredRightGrowTheWordCountAndTheScoreIsSaved() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO WeldeVioConfig (delay, id) VALUES (?, ?)", arrayOf<Any>(1000, 7),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(WeldeVioFragment.newInstance(7L, null), "exercise")
                // Set once the config and then the best score are read, as the first round starts.
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? WeldeVioFragment)?.viewModel?.navigation?.isInitialized == true }
                idle()
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as WeldeVioFragment
                val model = fragment.viewModel
                repeat(20) {
                    var waited = 0
                    // At most 100 idles, 20 seconds of looper time, are spent waiting for words to
                    // become true.
                    while (model.words.value != true && waited++ < 100) idle()
                    val buttons = fragment.binding.answerGridLayout.itemViews
                    // Each entry's value names the button to tap, and first fails the test if no
                    // button carries it.
                    model.saveError.value!!.forEach { word -> tap(buttons.first { it.text == word.value }) }
                    // 800 ms of looper time lets the round end before the next wait.
                    idle(Duration.ofMillis(800))
                }
                // Ten more idles, 2 seconds of looper time, let the run finish after the last
                // round.
                repeat(10) { idle() }
                // Three rounds at each count from 2 words up, two at 8: 3*1 + 3*2 + 3*2 + 3*3 + 3*4 + 3*4 + 2*5.
                assertEquals(58, model.message.value)
                assertEquals(8, model.lineRanges)
            }
        }
        // The stored best for the exercise must equal the final message value.
        val best = runBlocking { GlobalContext.get().get<FetchResultUseCase>().fetchByExercise(Exercise.REMEMBER_WORDS) } as SingleCountResult?
        assertEquals(58, best!!.count)
    }

    @Test
    fun aFinishedRunLeftAndContinuedIsSavedOnce() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO WeldeVioConfig (delay, id) VALUES (?, ?)", arrayOf<Any>(1000, 7),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            lateinit var fragment: WeldeVioFragment
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(WeldeVioFragment.newInstance(7L, null), "exercise")
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? WeldeVioFragment)?.viewModel?.navigation?.isInitialized == true }
                idle()
                fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as WeldeVioFragment
                val model = fragment.viewModel
                repeat(20) {
                    var waited = 0
                    while (model.words.value != true && waited++ < 100) idle()
                    val buttons = fragment.binding.answerGridLayout.itemViews
                    model.saveError.value!!.forEach { word -> tap(buttons.first { it.text == word.value }) }
                    idle(Duration.ofMillis(800))
                }
                repeat(10) { idle() }
            }
            // The app leaves and comes back: the drill's pause dialog is up, and the user goes on.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            scenario.onActivity {
                idle()
                // Position 0 is the first item of the dialog's list; the view and id passed are
                // null and 0.
                fragment.pauseDialog!!.listView.performItemClick(null, 0, 0L)
                repeat(10) { idle() }
            }
        }
        // The first emission of observeAllRecords holds every stored record, and each one must be
        // a ScoreResultEntity.
        val saved = (runBlocking { repository.observeAllRecords().first() } as List<*>).map { (it as ScoreResultEntity).exercise }
        // A single REMEMBER_WORDS entry means the resumed run did not store its score a second
        // time.
        assertEquals(listOf(Exercise.REMEMBER_WORDS), saved)
    }

    /**
     * A down and an up at (1, 1) of the view, 50 ms apart, sent to the view directly.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /**
     * Advances the main looper by the whole duration at once, 200 ms by default, then sleeps 5 ms
     * of real time.
     */
    private fun idle(duration: Duration = Duration.ofMillis(200)) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        Thread.sleep(5)
    }
}
