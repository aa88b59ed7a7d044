package app.backup3

import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backup.FileTransferAction
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<SingleActivity>()

    @After
    fun tearDown() = stopKoin()

    private fun scores(database: RoomTrainingDatabase) =
        database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM ScoreResult").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun profileBackupSavesAFileThatIsRestoredAfterConfirmation() {
        val database = GlobalContext.get().get<RoomTrainingDatabase>()
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO ScoreResult (score, timeInMillis, exercise) VALUES (?, ?, ?)", arrayOf<Any>(350, System.currentTimeMillis(), 1)
        )
        compose.runOnUiThread { compose.activity.bottomNavigation.selectedItemId = R.id.tab_profile }
        compose.waitUntil(20_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Backup")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Backup").performClick()
        compose.waitForIdle()
        val fragment = compose.activity.supportFragmentManager.findFragmentByTag("backup") as ProfileFragment
        // The document pickers answer with these Uris.
        val file = Uri.fromFile(File(compose.activity.cacheDir, "picked-backup.zip")).toString()
        val viewModel = fragment.getViewModel<BackupViewModel>()

        viewModel.handleIntent(FileTransferAction.ExportViaFile(file))
        compose.waitUntil(20_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Backup saved")).fetchSemanticsNodes().isNotEmpty() }
        database.openHelper.writableDatabase.execSQL("DELETE FROM ScoreResult")

        viewModel.handleIntent(FileTransferAction.ImportViaFile(Uri.parse(file)))
        compose.waitUntil(20_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("OK")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(20_000) { scores(database) == 1 }
        assertTrue(viewModel.eventSource.value.backupInformation == null)
    }
}
