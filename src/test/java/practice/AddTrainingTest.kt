/*
 * Follows the practice tab's Add training entry into the creator. The first test checks only that
 * the creator fragment, tagged exercise_set_creator, opens with its rewarded argument set to true.
 * The second test builds a training from one Even numbers exercise, renames it Evens and saves it.
 * It waits for a row in CustomTraining, goes back, and expects the new title on the tab. Both
 * tests first switch the bottom navigation to the practice tab on the UI thread, and tearDown
 * stops Koin.
 */
package practice

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.training2.TrainingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import training.creator.CreatorFragment

@RunWith(RobolectricTestRunner::class)
class AddTrainingTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun addTrainingOpensTheCreator() {
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        // The entry may lie past the visible part of the list, so the scrollable node is scrolled
        // until it is composed.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add training"))
        compose.onNodeWithText("Add training").performClick()
        compose.waitForIdle()
        // Without premium the tab's premium effect asks again as a rewarded add, so the creator opens restricted.
        val creator = compose.activity.supportFragmentManager.findFragmentByTag("exercise_set_creator") as CreatorFragment
        // getBoolean returns false for a missing key, so the test also fails if the argument was
        // never set.
        assertEquals(true, creator.requireArguments().getBoolean("rewarded"))
    }

    @Test
    fun aTrainingSavedFromTheRewardedCreatorIsListedOnTheTabAtOnce() {
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add training"))
        compose.onNodeWithText("Add training").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Add exercise").performClick()
        compose.waitForIdle()
        // onLast picks the last matching node, since more than one node can carry this text.
        compose.onAllNodes(hasText("Even numbers")).onLast().performClick()
        compose.waitForIdle()
        // The title is pressed through its click action, which works whether or not it is on
        // screen.
        compose.onNodeWithText("Training 1").performSemanticsAction(SemanticsActions.OnClick)
        // onNode requires exactly one match, so this is the only field on screen that accepts
        // text.
        compose.onNode(hasSetTextAction()).performTextInput("Evens")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Save").performClick()
        val database = GlobalContext.get().get<TrainingRepository>().database.openHelper.readableDatabase
        // The save is awaited by polling the table for up to 20 seconds; use closes each cursor.
        compose.waitUntil(20_000) { database.query("SELECT id FROM CustomTraining").use { it.count > 0 } }
        // The user stays unpaid: the training is listed as the rewarded one it was made as, without reopening the tab.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // Back must remove the creator, so no fragment keeps that tag.
        assertEquals(null, compose.activity.supportFragmentManager.findFragmentByTag("exercise_set_creator"))
        // performScrollToNode fails when no node shows Evens, so this line is the check that the
        // new training is listed.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Evens"))
    }
}
