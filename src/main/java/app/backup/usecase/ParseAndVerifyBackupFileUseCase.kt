/*
 * Turns a picked file into BackupInformation, or into DriveResult.Error when importBackup throws.
 */
package app.backup.usecase

import app.backup2.BackupService
import app.drive.BackupInformation
import app.drive.DriveResult

/** Reads and checks a backup file the user picked; its information, or Error when it isn't a backup. */
class ParseAndVerifyBackupFileUseCase internal constructor(private val backupService: BackupService) {
    /**
     * The time is the backup's milliseconds as text, or null when the file has no meta.
     */
    operator fun invoke(uri: String): DriveResult = runCatching { backupService.importBackup(uri) }
        .fold({ BackupInformation(uri, it.ralviLinBackupMeta?.backupTimeInMills?.toString()) }, { DriveResult.Error })
}
