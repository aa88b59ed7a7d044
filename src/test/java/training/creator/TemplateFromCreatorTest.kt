/*
 * Two Robolectric Compose tests of Green dot templates made from inside the training creator. The
 * first goes from the practice tab through Add training, Add exercise, Green dot and New template.
 * It saves a two-minute config under a new name and checks the database row. It then builds, saves
 * and starts a training with that template and checks that the drill received the config's id. The
 * second saves the one-minute config that a built-in template already has. It checks that no name
 * is asked and that the template count stays three. Both read the database through query(). Where
 * work finishes off the UI thread, they move the paused main looper with idleUntil instead of
 * waitForIdle.
 */
package training.creator

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import app.coroutine.ExerciseSettingsFragment
import app.exercise3.awaitLoaded
import app.settings.SettingsMode
import app.training2.TrainingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import dn.GreenDotFragment
import exercise.Exercise
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TemplateFromCreatorTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    // Another test's centre may have written the templates in this process.
    @Before
    fun freshInstall() = exercise.centre.clearBuiltInTemplatesFlag(compose.activity)

    @After
    fun tearDown() {
        exercise.centre.clearBuiltInTemplatesFlag(compose.activity)
        stopKoin()
    }

    /**
     * A getter, so each use reads the fragment manager of the activity current at that moment.
     */
    private val fragments get() = compose.activity.supportFragmentManager

    @Test
    fun aTemplateAddedFromTheCreatorIsSavedAndRunsInTheTraining() {
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.GREEN_DOT.id}", true).commit()
        compose.runOnUiThread {
            // Setting selectedItemId goes through the same selection listener as a tap, and views
            // may only be changed on the UI thread.
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        // Add training may lie below the visible part of the list, so it is scrolled into
        // composition before it is clicked.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add training"))
        compose.onNodeWithText("Add training").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Add exercise").performClick()
        compose.waitForIdle()
        // The sheet's entry (the practice list's lies under the creator): a timed drill opens to its templates.
        compose.onAllNodes(hasText("Green dot")).onLast().performClick()
        compose.waitForIdle()
        // Calls the node's click action directly instead of injecting a touch at its centre, as
        // performClick does.
        compose.onNodeWithText("New template").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // The cast fails the test if the tap opened anything other than the settings screen.
        val settings = fragments.findFragmentById(R.id.container) as ExerciseSettingsFragment
        assertEquals(SettingsMode.CUSTOM_TRAINING_TEMPLATE_SETTINGS, settings.requireArguments().getSerializable("settings_mode"))

        // Two minutes, a duration no built-in template has, saved under a name of its own.
        compose.onNodeWithText("120000").performClick()
        compose.onNodeWithText("Save template").performClick()
        // onNode on the next line needs exactly one editable node, so this waits until the name
        // dialog's field exists.
        idleUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Two minutes")
        compose.onNodeWithText("OK").performClick()
        // The container holding the creator again shows that the dialog was confirmed and the
        // settings closed.
        idleUntil { fragments.findFragmentById(R.id.container) is CreatorFragment }
        // Joining on the config means the row must have both the entered title and the two-minute
        // duration. null means no such template was written.
        val configId = query("SELECT t.configId FROM ConfigTemplate t JOIN GreenDotConfig c ON c.id = t.configId WHERE t.title = ? AND c.duration = 120000", "Two minutes")
        assertTrue(configId != null)

        // Back in the creator its sheet lists the new template; the training takes it and runs with its config.
        compose.waitForIdle()
        // onLast picks the creator's sheet list, which lies over the practice list that also
        // scrolls.
        compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("Two minutes"))
        compose.onNodeWithText("Two minutes").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // Tapping the default title opens a rename dialog. The text typed there becomes the name
        // that the query below and the practice list look for.
        compose.onNodeWithText("Training 1").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasSetTextAction()).performTextInput("Dots")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Save").performClick()
        // The save is polled in the database, not in the UI, since it completes off the main
        // thread.
        idleUntil { query("SELECT id FROM CustomTraining WHERE title = ?", "Dots") != null }
        // Back leaves the creator for the practice list, where the new training is listed.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Dots"))
        compose.onNodeWithText("Dots").performClick()
        idleUntil { compose.onAllNodes(hasText("Start")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Start").performClick()
        // The drill's config is read on the IO thread: its preview must not end before.
        awaitLoaded { (fragments.findFragmentById(R.id.container) as? GreenDotFragment)?.let { runCatching { it.viewModel.config }.isSuccess } == true }
        // The drill was given the id of the template's own config, not one of the built-in
        // configs.
        assertEquals(configId, (fragments.findFragmentById(R.id.container) as GreenDotFragment).requireArguments().getLong("config_id"))
    }

    /** A config that a template has already (a built-in one, written when the centre opened) asks no name and adds none. */
    @Test
    fun theSettingsOfAnExistingTemplateAddNone() {
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Green dot"))
        compose.onNodeWithText("Green dot").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Start exercise")).fetchSemanticsNodes().isNotEmpty() }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add training"))
        compose.onNodeWithText("Add training").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Add exercise").performClick()
        compose.waitForIdle()
        compose.onAllNodes(hasText("Green dot")).onLast().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("New template").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // One minute: the built-in "easy" template's config.
        compose.onNodeWithText("60000").performClick()
        compose.onNodeWithText("Save template").performClick()
        // A fixed run of about one second of looper time, because nothing is expected to appear
        // and so there is no condition to wait on.
        repeat(10) { compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }; Thread.sleep(20) }
        compose.waitForIdle()
        // No editable node means that no name dialog was shown.
        assertTrue(compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty())
        // Three Green dot templates, all written by the centre. A new template would make four.
        assertEquals(3L, query("SELECT COUNT(*) FROM ConfigTemplate WHERE exercise = ?", Exercise.GREEN_DOT.id))
        // The screen stays on the settings and does not return to the creator.
        assertTrue(fragments.findFragmentById(R.id.container) is ExerciseSettingsFragment)
    }

    /**
     * Runs a query with bound arguments against the repository's database. It returns the first
     * column of the first row as a Long, or null when no row matches. Callers treat a non-null
     * result as "exists" and use the value as an id or a count.
     */
    private fun query(sql: String, vararg args: Any): Long? =
        GlobalContext.get().get<TrainingRepository>().database.openHelper.readableDatabase.query(sql, args)
            .use { if (it.moveToFirst()) it.getLong(0) else null }

    /**
     * Polls the condition up to 100 times. Each miss moves the paused main looper on by 100 ms and
     * sleeps 20 ms so background threads can progress. That gives at most 10 s of looper time and
     * about 2 s of real time. The closing assertion fails the test if the condition still does not
     * hold.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            // Robolectric's paused looper runs posted and delayed work only when advanced like
            // this, on the UI thread.
            compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
