/*
 * Types the outcome of checking a backup file: either the object Error or a BackupInformation.
 */
package app.drive

/** What checking a backup file gives: its information, or [Error] when it can't be read. */
sealed interface DriveResult {
    data object Error : DriveResult
}

/** A checked backup: the file it is read from and when it was made (epoch milliseconds, as text). */
data class BackupInformation(val fileId: String, val date: String?) : DriveResult
