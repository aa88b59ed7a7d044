/*
 * Returns a cold flow that emits Started, then Finished or Failed depending on whether restoreFile
 * throws.
 */
package app.backup.usecase

import app.backup2.BackupService
import app.drive.DriveEvent
import kotlinx.coroutines.flow.flow

/** Puts the checked backup file's data in place of the user's current data. */
class InsertBackupInformationUseCase internal constructor(private val backupService: BackupService) {
    operator fun invoke(fileId: String) = flow {
        emit(DriveEvent.Started)
        // Nothing runs until the flow is collected.
        emit(runCatching { backupService.restoreFile(fileId) }.fold({ DriveEvent.Finished }, { DriveEvent.Failed }))
    }
}
