/*
 * Deletes every built-in template of the green dot drill in the centre and starts the drill
 * anyway. It expects the drill to run with the config the settings supply. The flag is cleared
 * both before and after, so the templates are written fresh for this test and for the next one.
 * While waiting for the prepare screen and for the drill's config, the main looper runs as other
 * threads finish. Finally the config id is matched against the settings' five-minute row in the
 * database.
 */
package exercise.centre

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.exercise3.awaitLoaded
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
import android.os.Looper
import java.time.Duration
import prepare.PrepareFragment

@RunWith(RobolectricTestRunner::class)
class StartAfterTemplatesDeletedTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    // Another test's centre may have written the templates in this process.
    @Before
    fun freshInstall() = clearBuiltInTemplatesFlag(compose.activity)

    @After
    fun tearDown() {
        clearBuiltInTemplatesFlag(compose.activity)
        stopKoin()
    }

    @Test
    fun aCentreWithoutTemplatesStartsWithTheSettingsConfig() {
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.GREEN_DOT.id}", true).commit()
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Green dot"))
        compose.onNodeWithText("Green dot").performClick()
        // Waits until the centre's templates are shown, with their Change order action.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Change order")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Change order").performSemanticsAction(SemanticsActions.OnClick)
        // Every built-in template of the drill deleted, one after another.
        repeat(3) { left ->
            compose.onAllNodesWithText("Delete")[0].performSemanticsAction(SemanticsActions.OnClick)
            // Each pass deletes the first template. With three templates the Delete count falls to
            // 2 - left: 2, then 1, then 0.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Delete")).fetchSemanticsNodes().size == 2 - left }
        }
        compose.onNodeWithText("Start exercise").performSemanticsAction(SemanticsActions.OnClick)
        val fragments = compose.activity.supportFragmentManager
        // The config is found off the main thread.
        repeat(100) {
            // Makes up to 100 passes of 100 ms of clock and a 20 ms sleep. return@repeat ends only
            // the current pass, so once prepare shows, the remaining passes just check again.
            if (fragments.findFragmentById(R.id.container) is PrepareFragment) return@repeat
            compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            Thread.sleep(20)
        }
        assertTrue(fragments.findFragmentById(R.id.container) is PrepareFragment)
        compose.onNodeWithText("Start").performClick()
        // The drill's config is read on the IO thread: its preview must not end before.
        awaitLoaded { (fragments.findFragmentById(R.id.container) as? GreenDotFragment)?.let { runCatching { it.viewModel.config }.isSuccess } == true }
        // Never played: the settings' config, their default of five minutes.
        val drill = fragments.findFragmentById(R.id.container) as GreenDotFragment
        // Five minutes is 5 × 60 × 1,000 = 300,000 ms. moveToFirst is not checked, so with no such
        // row getLong throws.
        val configId = GlobalContext.get().get<TrainingRepository>().database.openHelper.readableDatabase
            .query("SELECT id FROM GreenDotConfig WHERE duration = 300000").use { it.moveToFirst(); it.getLong(0) }
        assertEquals(configId, drill.requireArguments().getLong("config_id"))
        // The drill is still attached after its config has been read.
        assertTrue(drill.isAdded)
    }
}
