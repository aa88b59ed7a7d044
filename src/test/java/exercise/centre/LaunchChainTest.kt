/*
 * Follows the practice tab into the Schulte table's exercise centre, then to the prepare screen
 * and the drill. It checks that the drill receives the config of the last played template. Two
 * templates are written for configs 7 and 8, and a score with a composite result tying it to
 * config 7 marks that config as last played. Each step's fragment is then found by its tag:
 * exercise_centre, exercise_prepare and exercise, whose config_id must be 7.
 */
package exercise.centre

import android.content.Context
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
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
import prepare.PrepareFragment

@RunWith(RobolectricTestRunner::class)
class LaunchChainTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun practiceTabOpensTheSchulteTableThroughCentreAndPrepare() {
        // The compose rule has already launched the activity, so Koin and the database are ready
        // here.
        val database = GlobalContext.get().get<TrainingRepository>().database.openHelper.writableDatabase
        database.execSQL(
            "INSERT INTO MideLiaConfig (rowCount, columnCount, isShuffleMode, isColoredMode, isFullscreenMode, id) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(3, 3, 0, 0, 0, 7),
        )
        database.execSQL(
            "INSERT INTO ConfigTemplate (configId, exercise, title, `order`, color) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(7, Exercise.SCHULTE_TABLE.id, "3 x 3", 1, 0),
        )
        database.execSQL(
            "INSERT INTO ConfigTemplate (configId, exercise, title, `order`, color) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(8, Exercise.SCHULTE_TABLE.id, "5 x 5", 2, 0),
        )
        // The table was last played with config 7, so the centre selects "3 x 3" though "5 x 5" comes first.
        database.execSQL("INSERT INTO ScoreResult (id, score, timeInMillis, exercise) VALUES (?, ?, ?, ?)", arrayOf<Any>(1, 0, 1000, Exercise.SCHULTE_TABLE.id))
        database.execSQL(
            "INSERT INTO CompositeResult (scoreResultId, configId, speedResultId, timeResultId, mistakeResultId) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(1, 7, 0, 0, 0),
        )
        // The instruction was seen on an earlier run, so start goes to prepare.
        compose.activity.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE).edit()
            .putBoolean("instruction_shown_${Exercise.SCHULTE_TABLE.id}", true).commit()
        compose.runOnUiThread {
            compose.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_practice
        }
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Schulte table"))
        compose.onNodeWithText("Schulte table").performClick()
        compose.waitForIdle()
        val fragments = compose.activity.supportFragmentManager
        assertTrue(fragments.findFragmentByTag("exercise_centre") is ExerciseCentreFragment)
        // Waits up to five seconds for the inserted templates to be listed.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("3 x 3")).fetchSemanticsNodes().isNotEmpty() }
        // Six templates and the add entry reach past the small test screen.
        compose.onNodeWithText("Start exercise").performScrollTo().performClick()
        compose.waitForIdle()
        assertTrue(fragments.findFragmentByTag("exercise_prepare") is PrepareFragment)
        // "Start" is the prepare screen's button.
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        val drill = fragments.findFragmentByTag("exercise") as MideLiaFragment
        // The drill receives 7, not 8, so the last played template won over the first one listed.
        assertEquals(7L, drill.requireArguments().getLong("config_id"))
    }
}
