/*
 * Drives the real single activity through a Compose rule to reach the Green dot drill: the
 * practice tab, a scroll to the drill, its description and then Start. It then walks the pause
 * dialog's items in turn. After each step it reads which fragment sits in R.id.container.
 * `awaitConfig` waits until a drill's config has been read, and `idle` then advances the main
 * looper so the drill runs. Every test starts from a cleared templates flag, and Koin is stopped
 * afterwards, so the next activity starts fresh.
 */
package app.exercise3

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import app.coroutine.ExerciseSettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import dn.GreenDotFragment
import exercise.Exercise
import exercise.centre.clearBuiltInTemplatesFlag
import instruction.InstructionFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prepare.PrepareFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PauseDialogTest {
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

    private val fragments get() = compose.activity.supportFragmentManager

    /**
     * Each step uses the fragment currently shown in the container to tell which screen is up.
     */
    private fun top(): Fragment? = fragments.findFragmentById(R.id.container)

    @Test
    fun thePauseDialogRestartsOpensSettingsAndInstructionAndLeavesTheDrill() {
        // `commit` writes the flag synchronously, so it is in place before the practice tab is
        // opened.
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.GREEN_DOT.id}", true).commit()
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Green dot"))
        compose.onNodeWithText("Green dot").performClick()
        // Waits up to 5 s for a node with this text to exist, since the click before it does not
        // guarantee the next screen is composed on return.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Start exercise")).fetchSemanticsNodes().isNotEmpty() }
        // Invokes the node's click action directly, so no touch needs to land on it.
        compose.onNodeWithText("Start exercise").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNodeWithText("Start").performClick()
        // Passing null means any GreenDotFragment whose config is readable satisfies the wait.
        awaitConfig(null)
        var drill = top() as GreenDotFragment
        // Advances 3 s of looper time in 30 steps, so the drill has run past its start before back
        // is pressed.
        idle(Duration.ofSeconds(3))

        // Back during the drill pauses it and brings up the pause dialog.
        back()
        assertTrue(drill.isDialogShowing())

        // Instruction: the drill's description over the drill; back returns to it, still paused.
        choose(drill, 3)
        val instruction = top() as InstructionFragment
        assertEquals(compose.activity.getString(R.string.green_dot_description), (instruction.requireView() as android.view.ViewGroup).getChildAt(0).let { it as TextView }.text.toString())
        back()
        assertTrue(top() === drill && drill.isDialogShowing())

        // Settings: the drill's settings screen; back returns to the paused drill.
        choose(drill, 2)
        val settings = top() as ExerciseSettingsFragment
        assertEquals(Exercise.GREEN_DOT, settings.requireArguments().getSerializable("exercise"))
        back()
        assertTrue(top() === drill && drill.isDialogShowing())

        // Restart: a new drill of the same config in its place.
        compose.runOnUiThread { drill.pauseDialog!!.listView.performItemClick(null, 1, 1L) }
        // Passing the old drill makes the wait hold until a different GreenDotFragment instance,
        // with its config read, is in the container.
        awaitConfig(drill)
        val restarted = top() as GreenDotFragment
        assertNotSame(drill, restarted)
        // The restarted drill carries the same config_id argument as the one it replaced.
        assertEquals(drill.requireArguments().getLong("config_id"), restarted.requireArguments().getLong("config_id"))
        assertFalse(restarted.isDialogShowing())
        drill = restarted
        idle(Duration.ofSeconds(3))

        // Exit: the drill is left for its prepare screen.
        back()
        choose(drill, 4)
        assertTrue(top() is PrepareFragment)
        // No fragment tagged "exercise" remains after exit.
        assertNull(fragments.findFragmentByTag("exercise"))
    }

    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** Taps the pause dialog's item [which] (0 continue, 1 restart, 2 settings, 3 instruction, 4 exit). */
    private fun choose(drill: ExerciseBaseFragment, which: Int) {
        // performItemClick with a null view calls the list's item listener directly for that
        // position and id.
        compose.runOnUiThread { drill.pauseDialog!!.listView.performItemClick(null, which, which.toLong()) }
        compose.waitForIdle()
        // Runs the fragment transaction the item triggered, so `top()` sees its result.
        compose.runOnUiThread { fragments.executePendingTransactions() }
    }

    /** The drill's config is read on the IO thread; its preview must not end before a new drill's config is in. */
    private fun awaitConfig(previous: Fragment?) = awaitLoaded {
        (top() as? GreenDotFragment)?.takeIf { it !== previous }?.let { runCatching { it.viewModel.config }.isSuccess } == true
    }

    private fun idle(duration: Duration) {
        // Splits the duration into 30 equal steps on the UI thread, for example 3 s into 100 ms
        // steps, with 5 ms real sleeps between them for background work.
        repeat(30) {
            compose.runOnUiThread { shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(30)) }
            Thread.sleep(5)
        }
    }
}
