/*
 * Plays a mathematics drill end to end. A config with id 7 is written straight into the database
 * and the drill is shown for it. The first of twenty expressions is left to time out, and the
 * other nineteen are answered by tapping the button that shows the right answer. The saved score
 * is read back through the result use case after the activity has closed. Time moves only through
 * idle, which advances the main looper's clock in slices.
 */
package config

import android.os.Looper
import android.widget.Button
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.alexander.ralvilin.R
import androidx.test.core.app.ActivityScenario
import app.exercise3.awaitLoaded
import app.navigation.Navigator
import app.training2.TrainingRepository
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
class MathematicsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun twentyExpressionsAreAnsweredAndTheScoreSaved() {
        // The app created for the test has already started Koin, so the repository is reachable
        // before any activity launches.
        val repository = GlobalContext.get().get<TrainingRepository>()
        // Complexity 1 is MEDIUM.
        repository.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO MathematicsConfig (complexity, id) VALUES (?, ?)", arrayOf<Any>(1, 7),
        )
        ActivityScenario.launch(SingleActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                GlobalContext.get().get<Navigator>().show(MathematicsFragment.newInstance(7L, null), "exercise")
                // Passes only once the fragment exists and reading its exercises no longer throws.
                awaitLoaded { (activity.supportFragmentManager.findFragmentByTag("exercise") as? MathematicsFragment)?.let { runCatching { it.viewModel.exercises }.isSuccess } == true }
                idle()
                val fragment = activity.supportFragmentManager.findFragmentByTag("exercise") as MathematicsFragment
                val model = fragment.viewModel
                // All right but the first, which is left to run out of time.
                idle(Duration.ofSeconds(6))
                val answers = fragment.requireView().findViewById<RecyclerView>(R.id.mathematics_recycler_view)!!
                repeat(19) {
                    // model.id is used as the index of the expression now on screen.
                    val expression = model.exercises[model.id]
                    answers.children.map { it as Button }
                        .first { it.text == expression.trueAnswer }.performClick()
                    idle()
                }
                // After nineteen right taps this value is 19.
                assertEquals(19, model.showLoading.value)
            }
        }
        // Read only after the scenario has closed.
        val best = runBlocking { GlobalContext.get().get<FetchResultUseCase>().fetchByExercise(Exercise.MATHEMATICS) } as SingleCountResult?
        assertEquals(19, best!!.count)
    }

    /**
     * Advances the clock in ten equal slices, 80 ms each by default, with a 2 ms sleep between
     * them so work on other threads can finish and post back before the next slice.
     */
    private fun idle(duration: Duration = Duration.ofMillis(800)) {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(10))
            Thread.sleep(2)
        }
    }
}
