/*
 * Checks that reordering and deleting templates in the Schulte table's exercise centre reach the
 * database. The test opens the practice tab and the Schulte table, then reads the template titles
 * straight from the ConfigTemplate table. It moves one template up in reorder mode and compares
 * the stored order before and after Done. Then it deletes the first template and waits until both
 * its row and its title on screen are gone. titles() goes through the TrainingRepository held by
 * Koin, so it reads the same database the screen writes to.
 */
package exercise.centre

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import app.training2.TrainingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateOrderTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() {
        clearBuiltInTemplatesFlag(compose.activity)
        stopKoin()
    }

    @Test
    fun reorderIsSavedWhenLeavingReorderModeAndDeleteRemovesTheTemplate() {
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Schulte table"))
        compose.onNodeWithText("Schulte table").performClick()
        // The table's built-in templates, written on first open.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Change order")).fetchSemanticsNodes().isNotEmpty() }
        // A snapshot of the stored order; the indexes used below need at least three templates.
        val before = titles()
        click(compose.onNodeWithText("Change order"))
        // "Up" on the third template swaps it with the second; nothing is written until Done.
        click(compose.onAllNodesWithText("Up")[1])
        compose.waitForIdle()
        // The stored order is still the snapshot right after the move, which shows the move is
        // kept only on screen until Done.
        assertEquals(before, titles())
        click(compose.onNodeWithText("Done"))
        // The expected order after the swap: the titles A, B, C, D become A, C, B, D.
        val moved = listOf(before[0], before[2], before[1]) + before.drop(3)
        // The write is not awaited by the click, so the test polls the table for up to 5 seconds
        // instead of reading it once.
        compose.waitUntil(5_000) { titles() == moved }
        click(compose.onNodeWithText("Change order"))
        click(compose.onAllNodesWithText("Delete")[0])
        // Deleting the top entry keeps the rest in order: A, C, B, D becomes C, B, D.
        compose.waitUntil(5_000) { titles() == moved.drop(1) }
        // The deleted title must also leave the screen, not only the table.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(moved[0])).fetchSemanticsNodes().isEmpty() }
    }

    // The list may reach past the small test screen, so buttons are pressed through their click action.
    private fun click(node: SemanticsNodeInteraction) = node.performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Sorts by the order column in descending order, so the template with the highest order value
     * comes first, which is the order the indexes in the test assume. List(c.count) moves the
     * cursor once before reading column 0 of each row, and use closes the cursor.
     */
    private fun titles(): List<String> =
        GlobalContext.get().get<TrainingRepository>().database.openHelper.readableDatabase
            .query("SELECT title FROM ConfigTemplate WHERE exercise = ? ORDER BY `order` DESC", arrayOf<Any>(Exercise.SCHULTE_TABLE.id))
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
}
