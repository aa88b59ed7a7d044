/*
 * Walks the add-template path of the Schulte table's exercise centre. The centre is opened from
 * the practice tab, and its add action opens the settings fragment in templates mode. There an 8 x
 * 8 table is picked and saved under the name "Eight", and the app returns to the centre. The saved
 * template and its config must then be in the database, and selecting and starting the template
 * must launch the drill with that config id. The built-in templates flag is cleared afterwards so
 * the next test sees a fresh install.
 */
package exercise.centre

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.coroutine.ExerciseSettingsFragment
import app.settings.SettingsMode
import app.training2.TrainingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import midelia.MideLiaFragment
import org.junit.After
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
class AddTemplateTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() {
        clearBuiltInTemplatesFlag(compose.activity)
        stopKoin()
    }

    /**
     * This is a getter, so each read fetches the manager of the activity as it is at that moment.
     */
    private val fragments get() = compose.activity.supportFragmentManager

    @Test
    fun theCentreAddsATemplateThroughTheSettingsAndPlaysIt() {
        // Marks the table's instruction as seen, so starting goes to the prepare screen.
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.SCHULTE_TABLE.id}", true).commit()
        compose.runOnUiThread {
            // The bottom navigation is a view, so it is changed on the UI thread.
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Schulte table"))
        compose.onNodeWithText("Schulte table").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Start exercise")).fetchSemanticsNodes().isNotEmpty() }
        // The semantics action calls the click handler directly, without a touch at the node's
        // position.
        compose.onNodeWithContentDescription("Add template").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val settings = fragments.findFragmentById(R.id.container) as ExerciseSettingsFragment
        assertEquals(SettingsMode.TEMPLATES_SETTINGS, settings.requireArguments().getSerializable("settings_mode"))

        // An 8 x 8 table (rows, then columns), a size no built-in template has, saved under a name of its own.
        compose.onAllNodesWithText("8")[0].performClick()
        compose.onAllNodesWithText("8")[1].performClick()
        compose.onNodeWithText("Save template").performSemanticsAction(SemanticsActions.OnClick)
        // The naming dialog appears only after main-looper work, so the looper is advanced until a
        // text field exists.
        idleUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Eight")
        compose.onNodeWithText("OK").performClick()
        idleUntil { fragments.findFragmentById(R.id.container) is ExerciseCentreFragment }
        // Matches the title and the 8 x 8 size together, so no built-in template can satisfy it;
        // the result is null if no row matched.
        val configId = GlobalContext.get().get<TrainingRepository>().database.openHelper.readableDatabase
            .query("SELECT t.configId FROM ConfigTemplate t JOIN MideLiaConfig c ON c.id = t.configId WHERE t.title = ? AND c.rowCount = 8 AND c.columnCount = 8", arrayOf<Any>("Eight"))
            .use { if (it.moveToFirst()) it.getLong(0) else null }
        assertTrue(configId != null)

        // Back in the centre the new template is listed; selected and started, the drill plays its config.
        idleUntil { compose.onAllNodes(hasText("Eight")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Eight").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Start exercise").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNodeWithText("Start").performClick()
        idleUntil { fragments.findFragmentById(R.id.container) is MideLiaFragment }
        assertEquals(configId, (fragments.findFragmentById(R.id.container) as MideLiaFragment).requireArguments().getLong("config_id"))
    }

    /**
     * Checks first and, while the condition is false, advances the main looper 100 ms on the UI
     * thread and sleeps 20 ms. After 100 passes, about ten seconds of clock, the last check fails
     * the test.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
