/*
 * Holds the backup screen's state and turns user actions into work on the backup use cases.
 * Actions arrive through handleIntent, and each branch either updates the single eventSource state
 * flow directly or launches a coroutine on Dispatchers.Default in viewModelScope, so the work
 * stops when the view model is cleared. File import takes two steps: parsing stores
 * BackupInformation in state for the user to confirm, then ImportConfirmed reads its fileId back
 * and hands the resulting event flow to BackupEventCollector. One-shot messages such as errors go
 * out through the inherited emit, apart from the persistent state.
 */
package app.backup3

import android.util.Log
import androidx.lifecycle.viewModelScope
import backup.BackupInstallationDismissed
import backup.BackupState
import app.backup.state.DataRestoringDialogState
import backup.FileTransferAction
import backup.ImportConfirmed
import backup.ImportViaDrive
import app.backup.state.NoAccount
import app.backup.state.ShowBackupSaved
import backup.ShowSomethingWentWrong
import app.backup.usecase.ExportFileByGoogleDriveUseCase
import app.backup.usecase.ImportFileByGoogleDriveUseCase
import app.backup.usecase.InsertBackupInformationUseCase
import app.backup.usecase.ParseAndVerifyBackupFileUseCase
import app.backup.usecase.SaveBackupFileUseCase
import ui.events.EventViewModel
import app.drive.BackupInformation
import app.drive.DriveEvent
import app.drive.DriveResult
import java.text.DateFormat
import java.util.Date
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BackupViewModel(
    importFileByGoogleDriveUseCase: ImportFileByGoogleDriveUseCase,
    exportFileByGoogleDriveUseCase: ExportFileByGoogleDriveUseCase,
    private val saveBackupFileUseCase: SaveBackupFileUseCase,
    private val parseAndVerifyBackupFileUseCase: ParseAndVerifyBackupFileUseCase,
    private val insertBackupInformationUseCase: InsertBackupInformationUseCase,
) : EventViewModel() {

    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Starts loading with no account, no known last backup and every dialog hidden; all writes go
     * through update, which retries its copy on contention, so coroutines on Default don't
     * overwrite one another's fields.
     */
    val eventSource = MutableStateFlow(
        BackupState(
            account = NoAccount,
            isCheckingDataDialogShowing = false,
            lastBackupDate = null,
            isLoading = true,
            backupInformation = null,
            isDataRestoringDialogShowing = DataRestoringDialogState.Hidden,
        )
    )

    var downloadJob: Job? = null
    /**
     * Last progress value written by updateRetryCounter, which only ever increases it.
     */
    var retryCounter: Int = 0

    fun handleIntent(intent: FileTransferAction) {
        when (intent) {
            is FileTransferAction.ExportViaFile -> {
                Log.e("downloadWorkRequest",  "WorkRequest0")
                viewModelScope.launch(Dispatchers.Default) {
                    // Each save event maps to one outcome: failure or cancellation shows an error,
                    // finish records the time and confirms the save, and start changes nothing.
                    saveBackupFileUseCase(intent.uri).collect { event ->
                        when (event) {
                            DriveEvent.Failed,
                            DriveEvent.Cancelled -> emit(ShowSomethingWentWrong)

                            DriveEvent.Started -> {}

                            DriveEvent.Finished -> {
                                // The backup just saved is the last one.
                                eventSource.update { it.copy(lastBackupDate = DateFormat.getDateTimeInstance().format(Date())) }
                                emit(ShowBackupSaved)
                            }
                        }
                    }
                }
            }

            is FileTransferAction.ImportViaFile -> {

                viewModelScope.launch(Dispatchers.Default) {
                    // Clearing backupInformation first means a result from an earlier file can't
                    // be confirmed while this one is being parsed.
                    eventSource.update {
                        it.copy(
                            isCheckingDataDialogShowing = true,
                            backupInformation = null
                        )
                    }
                    // The use case returns either DriveResult.Error or a BackupInformation; both
                    // branches close the checking dialog, and only a success keeps information for
                    // the confirm step.
                    when (val result = parseAndVerifyBackupFileUseCase(intent.uri.toString())) {
                        DriveResult.Error -> {
                            eventSource.update { it.copy(isCheckingDataDialogShowing = false) }
                            emit(ShowSomethingWentWrong)
                        }

                        is BackupInformation -> {
                            eventSource.update {
                                it.copy(
                                    isCheckingDataDialogShowing = false,
                                    backupInformation = result
                                )
                            }
                        }
                    }
                }
            }

            BackupInstallationDismissed -> {
                eventSource.update { it.copy(backupInformation = null) }
            }

            ImportConfirmed -> {
                // With no pending backup information, as after a dismissal or a repeated confirm,
                // the action is ignored.
                val fileId =
                    eventSource.value.backupInformation?.fileId ?: return
                // Clearing the information makes a second ImportConfirmed a no-op, and showing
                // progress 0 right away gives feedback before the first drive event arrives.
                eventSource.update {
                    it.copy(
                        backupInformation = null,
                        isDataRestoringDialogShowing = DataRestoringDialogState.Progress(
                            0
                        )
                    )
                }
                viewModelScope.launch(Dispatchers.Default) {
                    insertBackupInformationUseCase(fileId)
                        .collect(BackupEventCollector(this@BackupViewModel))
                }
            }

            ImportViaDrive -> {}

        }
    }

    /**
     * Waits 200 ms, then advances the restoring progress by a random step, but only while the
     * progress dialog is showing; the step is 10 to 19 because the upper bound of nextInt is
     * exclusive.
     */
    suspend fun updateRetryCounter() {
        delay(200)
        if (eventSource.value.isDataRestoringDialogShowing is DataRestoringDialogState.Progress) {
            val retryDelta = Random.nextInt(10, 20)

            // Steps that would reach 100 are dropped, so only the Finished event shows a full bar;
            // with the counter at 85 and a step of 17, 102 is not below 100 and nothing changes.
            if (retryCounter + retryDelta < 100) {
                retryCounter += retryDelta
                eventSource.update {
                    it.copy(
                        isDataRestoringDialogShowing = DataRestoringDialogState.Progress(
                            retryCounter
                        )
                    )
                }
            }
        }
    }

    companion object

}
