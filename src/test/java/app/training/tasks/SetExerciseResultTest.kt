/*
 * Runs custom training sets from the practice tab and checks where back and replay lead. Each test
 * writes a CustomTraining row with a single drill straight into the database. It marks that
 * drill's instruction as already shown, opens the set from the list, starts it from
 * PrepareFragment, and waits for the training's ZenbeTiaResultFragment. Back returns to the
 * prepare screen, and starting again from there must end on ExerciseSetResults for set 3. The
 * helpers advance the main looper from the UI thread in slices, with sleeps between, so work on
 * other threads can post back.
 */
package app.training.tasks

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.fragment.app.Fragment
import app.data.convert.TrainingConverters
import app.data.training.CustomTrainingEntry
import app.exercise3.awaitLoaded
import app.ralvilin.trainingresult.ZenbeTiaResultFragment
import app.training2.TrainingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import dn.GreenDotFragment
import evennumbers.EvenNumbersFragment
import exercise.Exercise
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prepare.PrepareFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetExerciseResultTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    private val fragments get() = compose.activity.supportFragmentManager

    /**
     * Whatever fragment currently fills the main container.
     */
    private fun top(): Fragment? = fragments.findFragmentById(R.id.container)

    @Test
    fun backFromAFinishedTrainingSkipsItsDrillAndTheReplayedDrillEndsOnItsSetExerciseResult() {
        val database = GlobalContext.get().get<TrainingRepository>().database.openHelper.writableDatabase
        // Green dot config 7 runs for 3_000 ms, and the training's only entry points at it.
        database.execSQL("INSERT INTO GreenDotConfig (duration, id) VALUES (?, ?)", arrayOf<Any>(3_000L, 7L))
        // Entries are encoded with TrainingConverters.fromEntries, so the column holds what the
        // repository decodes.
        database.execSQL(
            "INSERT INTO CustomTraining (id, entries, title, icon, iconColor, wasRewarded) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(3, TrainingConverters.fromEntries(listOf(CustomTrainingEntry(Exercise.GREEN_DOT, 7L))), "Morning dot", 0, 0, 1),
        )
        // commit writes synchronously, so the flag is stored before the drill is opened.
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.GREEN_DOT.id}", true).commit()
        compose.runOnUiThread {
            // Set on the UI thread; choosing the practice tab shows the training list.
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        // The list may not hold the title as a node yet, so it is scrolled to the title before the
        // click.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Morning dot"))
        compose.onNodeWithText("Morning dot").performClick()
        idleUntil { top() is PrepareFragment }
        compose.onNodeWithText("Start").performClick()
        // The drill's config is read on the IO thread: its preview must not end before.
        awaitLoaded { (top() as? GreenDotFragment)?.let { runCatching { it.viewModel.config }.isSuccess } == true }
        // The green dot runs its 3 s, and the training ends on its own result screen.
        idleUntil { top() is ZenbeTiaResultFragment }

        // Back from the training's result: its prepare screen, the finished drill no longer between.
        back()
        assertTrue(top() is PrepareFragment)
        // After back, no fragment is left under the exercise tag.
        assertNull(fragments.findFragmentByTag("exercise"))

        // The last drill played again ends on its own result in the set.
        compose.onNodeWithText("Start").performClick()
        awaitLoaded { (top() as? GreenDotFragment)?.let { runCatching { it.viewModel.config }.isSuccess } == true }
        assertTrue(top() is GreenDotFragment)
        idleUntil { top() is ExerciseSetResults }
        val result = top() as ExerciseSetResults
        // The result belongs to set 3, the CustomTraining id inserted above.
        assertEquals(3L, result.requireArguments().getLong("exercise_set_id"))
        // A single child in the current result frame shows that the result has been bound.
        idleUntil { result.binding.currentResultFrame.childCount == 1 }
        assertTrue(texts(result.binding.currentResultFrame).contains(compose.activity.getString(R.string.statistics_new_best_result_title)))
        // No exercise of the set is left: the action finishes, back to the drill's prepare screen.
        assertEquals(View.GONE, (result.binding as app.ui.binding.ChartScreenBinding2).cardView.visibility)
        assertEquals("Finish", result.binding.actionButton.text.toString())
        // Tapped on the UI thread; with nothing left in the set, the tap leads back to the prepare
        // screen.
        compose.runOnUiThread { result.binding.actionButton.performClick() }
        compose.waitForIdle()
        assertTrue(top() is PrepareFragment)
    }

    @Test
    fun aReplayedDrillWithoutConfigEndsOnItsSetExerciseResult() {
        // A set whose only entry has no config id.
        GlobalContext.get().get<TrainingRepository>().database.openHelper.writableDatabase.execSQL(
            "INSERT INTO CustomTraining (id, entries, title, icon, iconColor, wasRewarded) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(3, TrainingConverters.fromEntries(listOf(CustomTrainingEntry(Exercise.EVEN_NUMBERS, null))), "Even only", 0, 0, 1),
        )
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.EVEN_NUMBERS.id}", true).commit()
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Even only"))
        compose.onNodeWithText("Even only").performClick()
        idleUntil { top() is PrepareFragment }
        // The drill's best score loads on the IO thread, and its summaryState is non-null once
        // that is done.
        compose.onNodeWithText("Start").performClick()
        // The drill's clock starts once its best score is read on the IO thread.
        awaitLoaded { (top() as? EvenNumbersFragment)?.viewModel?.summaryState?.value != null }
        // The drill runs its two minutes.
        idleFor(Duration.ofMinutes(2))
        idleUntil { top() is ZenbeTiaResultFragment }
        back()

        // Played again from its prepare screen (the set id only, no config), it ends on its result in the set.
        compose.onNodeWithText("Start").performClick()
        // The same wait as the first run, since the replay loads its best score again.
        awaitLoaded { (top() as? EvenNumbersFragment)?.viewModel?.summaryState?.value != null }
        assertTrue(top() is EvenNumbersFragment)
        // Again two minutes of looper time, given in 20 steps by idleFor.
        idleFor(Duration.ofMinutes(2))
        idleUntil { top() is ExerciseSetResults }
        val result = top() as ExerciseSetResults
        assertEquals(3L, result.requireArguments().getLong("exercise_set_id"))
        // getLong returns its default of 0 when the key is absent, so 0 stands either for a stored
        // 0 or for no config at all.
        assertEquals(0L, result.requireArguments().getLong("config_id"))
        idleUntil { result.binding.currentResultFrame.childCount == 1 }
    }

    /**
     * Each of the 20 slices idles on the UI thread, then sleeps 5 ms off it.
     */
    private fun idleFor(duration: Duration) = repeat(20) {
        compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(20)) }
        Thread.sleep(5)
    }

    /**
     * Presses back through the dispatcher on the UI thread, then waits for Compose to settle.
     */
    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /**
     * Up to 100 rounds, each with 100 ms of looper time and a 20 ms sleep; the final assertTrue
     * reports a timeout as a failed assertion.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Collects the text of every TextView under view, depth first in child order; other views that
     * have no children add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
