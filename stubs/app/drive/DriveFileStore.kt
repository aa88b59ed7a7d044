package app.drive

import android.content.Context
import java.io.File
import java.util.UUID

/**
 * STAND-IN for the Google Drive upload/download of backups: Google sign-in and the Drive API
 * cannot run here, so this keeps each "uploaded" backup as a file on this machine, under
 * filesDir/drive, and hands it back by the id it returned.
 */
class DriveFileStore(context: Context) {
    private val folder = File(context.filesDir, "drive")

    fun upload(file: File): String {
        val id = UUID.randomUUID().toString()
        folder.mkdirs()
        file.copyTo(File(folder, id))
        return id
    }

    fun download(id: String, into: File): File {
        val target = File.createTempFile("RalviLinBackup", ".zip", into)
        File(folder, id).copyTo(target, overwrite = true)
        return target
    }
}
