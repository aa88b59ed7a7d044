/*
 * Cold flow emitting Started, then Finished or Failed once exportBackup returns or throws.
 */
package app.backup.usecase

import app.backup2.BackupService
import app.drive.DriveEvent
import kotlinx.coroutines.flow.flow

/** Writes a backup of the user's data to the file the user picked. */
class SaveBackupFileUseCase internal constructor(private val backupService: BackupService) {
    operator fun invoke(uri: String?) = flow {
        emit(DriveEvent.Started)
        // A null uri makes requireNotNull throw inside runCatching, so it ends as Failed.
        emit(runCatching { backupService.exportBackup(requireNotNull(uri)) }.fold({ DriveEvent.Finished }, { DriveEvent.Failed }))
    }
}
