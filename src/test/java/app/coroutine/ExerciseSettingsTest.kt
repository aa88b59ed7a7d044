/*
 * Follows a settings change from the Schulte table's settings screen into the drill. It picks 6
 * rows and checks that the provider already holds 6 by 5. It then applies, starts the drill and
 * reads back the config row whose id the drill fragment received as its config_id argument. The
 * table's instruction is marked as shown in shared preferences first.
 */
package app.coroutine

import android.content.Context
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import app.data.mode.MideLiaConfig
import app.exercise.settings.ExerciseSettingsProvider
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

@RunWith(RobolectricTestRunner::class)
class ExerciseSettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aChangedSettingIsSavedAsTheConfigTheDrillStartsWith() {
        // commit writes synchronously, so the flag is stored before the tab opens.
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.SCHULTE_TABLE.id}", true).commit()
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        // The list is scrolled until the Schulte table entry is composed, so the click below can
        // find it.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Schulte table"))
        compose.onNodeWithText("Schulte table").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Settings")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Settings").performClick()
        compose.waitForIdle()
        assertTrue(compose.activity.supportFragmentManager.findFragmentByTag("exercise_settings") is ExerciseSettingsFragment)
        // Rows 6 (the first "6"; the second is the columns'), columns left at their default 5.
        compose.onAllNodesWithText("6")[0].performClick()
        // The provider already holds the choice before Apply is pressed.
        val settings = GlobalContext.get().get<ExerciseSettingsProvider>().getSettings(Exercise.SCHULTE_TABLE) as MideLiaConfig
        assertEquals(6 to 5, settings.rows to settings.columns)
        // Apply may lie below the visible area, so it is scrolled into view first.
        compose.onNodeWithText("Apply").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Start")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        val drill = compose.activity.supportFragmentManager.findFragmentByTag("exercise") as MideLiaFragment
        // config_id names the row the drill started with; reading it back shows the settings were
        // stored in the database, not only held in memory.
        GlobalContext.get().get<TrainingRepository>().database.openHelper.readableDatabase
            .query("SELECT rowCount, columnCount FROM MideLiaConfig WHERE id = ?", arrayOf(drill.requireArguments().getLong("config_id"))).use {
                it.moveToFirst()
                assertEquals(6 to 5, it.getInt(0) to it.getInt(1))
            }
    }
}
