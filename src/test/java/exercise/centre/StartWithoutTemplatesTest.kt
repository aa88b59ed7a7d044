/*
 * Checks that the Figure search drill can be started from its exercise centre and reaches the
 * running exercise, inside a Robolectric-hosted SingleActivity driven by a compose rule. The test
 * marks the drill's instruction as shown, switches the bottom navigation to the practice tab and
 * opens the drill. It then follows Start exercise and Start through the fragments tagged
 * exercise_centre, exercise_prepare and exercise. tearDown runs clearBuiltInTemplatesFlag on the
 * activity and then stops Koin, so the next test starts with a fresh global container.
 */
package exercise.centre

import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.prilerix.PrileRixFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import prepare.PrepareFragment

@RunWith(RobolectricTestRunner::class)
class StartWithoutTemplatesTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() {
        clearBuiltInTemplatesFlag(compose.activity)
        stopKoin()
    }

    @Test
    fun figureSearchStartsFromTheCentreWithoutAConfig() {
        // Sets the instruction_shown key for this drill's id with commit, which writes
        // synchronously, so the value is stored before the tab is opened.
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.FIGURE_SEARCH.id}", true).commit()
        compose.runOnUiThread {
            // View properties are changed on the UI thread; setting selectedItemId selects the
            // practice tab as a user tap would.
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        // The list can be longer than the screen, so it is scrolled until the Figure search node
        // is composed before it is clicked.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Figure search"))
        compose.onNodeWithText("Figure search").performClick()
        compose.waitForIdle()
        val fragments = compose.activity.supportFragmentManager
        assertTrue(fragments.findFragmentByTag("exercise_centre") is ExerciseCentreFragment)
        // The centre's content can arrive after the fragment appears, so the test polls for up to
        // 5 seconds for the Start exercise button before it checks the screen.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Start exercise")).fetchSemanticsNodes().isNotEmpty() }
        // A drill without configurations offers no template to add.
        assertTrue(compose.onAllNodes(hasContentDescription("Add template")).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Start exercise").performClick()
        compose.waitForIdle()
        assertTrue(fragments.findFragmentByTag("exercise_prepare") is PrepareFragment)
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        assertTrue(fragments.findFragmentByTag("exercise") is PrileRixFragment)
    }
}
