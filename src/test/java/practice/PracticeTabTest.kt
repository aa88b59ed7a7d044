/*
 * Checks the practice tab's exercise list in a compose-hosted SingleActivity. After the bottom
 * navigation switches to the practice tab, the practice_centre fragment must be a PracticeFragment
 * that lists known exercises. Pressing an exercise above the user's level must add a second
 * "Available from level 8" text. tearDown stops Koin.
 */
package practice

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PracticeTabTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun practiceTabListsTheExercises() {
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        assertTrue(compose.activity.supportFragmentManager.findFragmentByTag("practice_centre") is PracticeFragment)
        // assertExists fails if no node with this text is in the tree.
        compose.onNodeWithText("Mathematics").assertExists()
        compose.onNodeWithText("Block of words").assertExists()
    }

    @Test
    fun exerciseAboveTheUsersLevelShowsTheLowLevelDialog() {
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        // Focusing of attention needs level 8; a new user is level 1.
        assertEquals(1, compose.onAllNodesWithText("Available from level 8").fetchSemanticsNodes().size)
        compose.onNodeWithText("Focusing of attention").performClick()
        compose.waitForIdle()
        // The count goes from 1 to 2 because the dialog shows the same text again.
        assertEquals(2, compose.onAllNodesWithText("Available from level 8").fetchSemanticsNodes().size)
    }
}
