/*
 * Declares the backup operations: archive export and import by content Uri, drive backup and
 * restore by id, and replaying an interrupted restore. Every operation but importBackup is
 * suspend, so importBackup blocks its caller while it reads the archive.
 */
package app.backup2

import android.content.Context
import app.backup.RalviLinBackup

/**
 * Backup and restore of the user's training data, as its callers use it: the backup/restore
 * workers (com.drabevia.ralvilin.training.data.repository.worker) and [BackupRestorer], which
 * implements it.
 */
internal interface BackupService {
    suspend fun clearCourses()

    /** Writes a backup archive to the content Uri [path]. */
    suspend fun exportBackup(path: String)

    suspend fun writeFileContent(path: String)

    /** Reads the backup archive at the content Uri [path]. */
    fun importBackup(path: String): RalviLinBackup

    /** Replays a training restore left pending by an interrupted restore. */
    suspend fun restoreSnapshot()

    /** Backs the user data up to the drive; returns the id of the stored backup. */
    suspend fun backupUserData(): String

    /**
     * Overload of backupUserData that takes the Context explicitly; it also returns a String.
     */
    suspend fun backupUserData(context: Context): String

    /** Restores the backup stored on the drive under [id] into the database. */
    suspend fun restoreBackup(id: String)

    /** Puts the backup file at [path] (a Uri) in place of the current data. */
    suspend fun restoreFile(path: String)
}
