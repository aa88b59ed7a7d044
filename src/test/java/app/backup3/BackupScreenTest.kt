/*
 * Checks the backup screen in the profile tab end to end. The Save and Restore buttons launch the
 * system document picker, and pick answers those launches with a file in the cache directory, as a
 * user choosing a document would. The ScoreResult table, read and written with raw SQL, shows
 * whether a backup taken with one row brings that row back after the table was emptied. The steps
 * that do file and database work wait up to 20 seconds.
 */
package app.backup3

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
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
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Counts the ScoreResult rows; use closes the cursor.
     */
    private fun scores(database: RoomTrainingDatabase) =
        database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM ScoreResult").use { it.moveToFirst(); it.getInt(0) }

    /** The document picker the button opened answers with [uri]. */
    private fun pick(action: String, uri: Uri) {
        // Takes the next activity started for a result and checks its action. It then delivers
        // RESULT_OK with the uri as data on the UI thread, so the screen receives it as it would
        // from a real picker.
        val activity = shadowOf(compose.activity)
        val request = activity.nextStartedActivityForResult.intent
        assertEquals(action, request.action)
        compose.runOnUiThread { activity.receiveResult(request, Activity.RESULT_OK, Intent().setData(uri)) }
    }

    /**
     * Substring matching lets a label with added text, such as the time of the last backup, still
     * match.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun profileBackupSavesAFileThatIsRestoredAfterConfirmation() {
        val database = GlobalContext.get().get<RoomTrainingDatabase>()
        // The single row the backup must carry across the wipe.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(350, System.currentTimeMillis(), 1)
        )
        // The user has allowed writing to storage.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_profile }
        waitForText("Backup")
        compose.onNodeWithText("Backup").performClick()
        compose.waitForIdle()
        val file = Uri.fromFile(File(compose.activity.cacheDir, "picked-backup.zip"))

        // Save → the picker creates the file → the backup is written into it.
        compose.onNodeWithText("Save").performClick()
        pick(Intent.ACTION_CREATE_DOCUMENT, file)
        waitForText("Backup saved")
        compose.onNodeWithText("Last backup:", substring = true).assertExists()
        // Emptying the table after the save means a count of one later can only come from the
        // restore.
        database.openHelper.writableDatabase.execSQL("DELETE FROM ScoreResult")

        // Restore → the picker opens the file → confirmed, its results are back.
        compose.onNodeWithText("Restore").performClick()
        pick(Intent.ACTION_OPEN_DOCUMENT, file)
        // OK belongs to the confirmation shown before restoring; nothing is restored until it is
        // pressed.
        waitForText("OK")
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(20_000) { scores(database) == 1 }
        // The confirmation is gone once the restore has run.
        compose.onNodeWithText("OK").assertDoesNotExist()
    }

    @Test
    fun saveOpensThePickerWithoutTheStoragePermission() {
        // No storage permission is granted in this test, unlike the one above.
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_profile }
        waitForText("Backup")
        compose.onNodeWithText("Backup").performClick()
        compose.waitForIdle()
        val file = Uri.fromFile(File(compose.activity.cacheDir, "picked-backup.zip"))

        // Recent Android versions never grant writing to storage: Save still opens the picker.
        compose.onNodeWithText("Save").performClick()
        pick(Intent.ACTION_CREATE_DOCUMENT, file)
        waitForText("Backup saved")
    }
}
