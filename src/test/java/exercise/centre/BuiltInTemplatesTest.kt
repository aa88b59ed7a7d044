/*
 * Checks what a fresh install's centre offers for the Schulte table. The flag is cleared before
 * the test so the built-in templates are written again, and the three of them must be listed.
 * Starting with nothing played launches the drill with the first template's config, whose row is
 * then read back from the database.
 */
package exercise.centre

import android.content.Context
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.training2.TrainingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import exercise.Exercise
import midelia.MideLiaFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuiltInTemplatesTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    // Another test's centre may have written the templates in this process.
    @Before
    fun freshInstall() = clearBuiltInTemplatesFlag(compose.activity)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aFreshInstallsCentreListsTheBuiltInTemplatesAndStartsWithOne() {
        // With the instruction marked as seen, start leads through the prepare screen and its
        // Start button.
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.SCHULTE_TABLE.id}", true).commit()
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Schulte table"))
        compose.onNodeWithText("Schulte table").performClick()
        // Waits up to ten seconds for the centre's content, here its Fullscreen text, to be
        // composed.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Fullscreen")).fetchSemanticsNodes().isNotEmpty() }
        listOf("Easy", "Standard", "Hard").forEach { compose.onNodeWithText(it).assertExists() }
        // Nothing played yet: the first template, the highest position ("Hard": 5 x 5, shuffled, coloured), is selected.
        compose.onNodeWithText("Start exercise").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        val drill = compose.activity.supportFragmentManager.findFragmentByTag("exercise") as MideLiaFragment
        val configId = drill.requireArguments().getLong("config_id")
        // The columns come in the order rows, columns, shuffle, coloured, fullscreen, and the
        // booleans are stored as integers 0 or 1.
        GlobalContext.get().get<TrainingRepository>().database.openHelper.readableDatabase
            .query("SELECT rowCount, columnCount, isShuffleMode, isColoredMode, isFullscreenMode FROM MideLiaConfig WHERE id = ?", arrayOf(configId)).use {
                // moveToFirst is not checked: with no row for the id, getInt throws.
                it.moveToFirst()
                assertEquals(listOf(5, 5, 1, 1, 0), List(5) { i -> it.getInt(i) })
            }
    }
}
