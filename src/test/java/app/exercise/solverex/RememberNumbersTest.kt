/*
 * Plays fifteen rounds of the SolveRex number drill in the app activity and checks the score and
 * the saved best result. A config row is written by raw SQL, and the fragment is shown through the
 * Navigator under the tag "exercise". Each round waits until the view model reports busy, then
 * presses the keyboard buttons for its true answer. Time moves by advancing the paused main
 * looper's clock in small steps.
 */
package app.exercise.solverex

import android.os.Looper
import android.widget.Button
import android.widget.GridLayout
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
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
class RememberNumbersTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun fifteenRoundsAnsweredRightAreScoredAndSaved() {
        val repository = GlobalContext.get().get<TrainingRepository>()
        // The raw row gives config id 7 a delay of 1000, and the fragment is created with that id.
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO SolveRexConfig (delay, id) VALUES (?, ?)", arrayOf<Any>(1000, 7),
        )
        // use closes the scenario, and so the activity, before the best result is read.
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(SolveRexFragment.newInstance(7L, null), "exercise")
                // Set once the config and then the best result are read, as the first round starts.
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? SolveRexFragment)?.viewModel?.resultLive?.isInitialized == true }
                idle()
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as SolveRexFragment
                val model = fragment.viewModel
                repeat(15) {
                    var waited = 0
                    // Up to 100 idles of 200 ms each, about 20 seconds of looper time, are allowed
                    // for the round to become ready for input.
                    while (model.busyLive.value != true && waited++ < 100) idle()
                    val keys = activity.findViewById<GridLayout>(R.id.keyboard_grid_layout)!!.children.map { it as Button }
                    // The digits of the expected answer are pressed in order, each on the keyboard
                    // button whose text matches it.
                    model.trueAnswer.forEach { digit -> keys.first { it.text == "$digit" }.performClick() }
                    idle()
                }
                // Extra idles let the last answer be scored and the result saved before the
                // checks.
                repeat(20) { idle() }
                // All right: 3 rounds each of 4, 5, 6, 7 and 8 digits.
                assertEquals(90, model.score)
            }
        }
        // The result is fetched by exercise type after the activity is closed, so it must have
        // been saved.
        val best = runBlocking { GlobalContext.get().get<FetchResultUseCase>().fetchByExercise(Exercise.REMEMBER_NUMBERS) } as SingleCountResult?
        assertEquals(90, best!!.count)
    }

    /**
     * idleFor advances the looper clock by the given time, so delayed posts such as the config's
     * delay can fire. The short real sleep gives background threads time to post their results.
     */
    private fun idle(duration: Duration = Duration.ofMillis(200)) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        Thread.sleep(5)
    }
}
