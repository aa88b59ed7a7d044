/*
 * Immutable backup screen state, holding the account, an optional last backup date and backup
 * information, the loading flag and dialog states.
 */
package backup

import app.settings2.UiState
import app.backup.state.DataRestoringDialogState
import app.drive.BackupInformation

data class BackupState(
    val account: SignInAccount,
    val lastBackupDate: String?,
    val isLoading: Boolean,
    val isCheckingDataDialogShowing: Boolean,
    val backupInformation: BackupInformation?,
    val isDataRestoringDialogShowing: DataRestoringDialogState,
) : UiState
