/*
 * Drives the training creator through Compose. It opens the creator via the Koin-provided
 * FragmentNavigator, adds the Even numbers exercise and saves. It then reads the Room database
 * directly until a CustomTraining row appears and checks that row's entries column.
 */
package training.creator

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import app.navigation.FragmentNavigator
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreatorTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aCustomTrainingIsCreatedAndSaved() {
        // The fragment transaction runs on the UI thread, where fragment work has to happen.
        compose.runOnUiThread { GlobalContext.get().get<FragmentNavigator>().showFragment(CreatorFragment(), "exercise_set_creator") }
        compose.waitForIdle()
        compose.onNodeWithText("Add exercise").performClick()
        compose.waitForIdle()
        // Each waitForIdle lets the list or sheet opened by the previous click compose before the
        // next node is looked up.
        compose.onNodeWithText("Even numbers").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Save").performClick()
        val database = GlobalContext.get().get<RoomTrainingDatabase>()
        // The training is stored off the main thread.
        compose.waitUntil(20_000) { database.openHelper.readableDatabase.query("SELECT id FROM CustomTraining").use { it.count > 0 } }
        database.openHelper.readableDatabase.query("SELECT entries FROM CustomTraining").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // Entries are read back as text naming the exercise constant, so a substring match is
            // enough.
            assertEquals(true, it.getString(0).contains("EVEN_NUMBERS"))
        }
    }
}
