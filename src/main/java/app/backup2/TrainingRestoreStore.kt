/*
 * Journals a pending training restore on disk so it can be replayed after a crash. saveSnapshot
 * writes an id and a JSON snapshot to a partial file and syncs it. It then renames that file to
 * the pending name and syncs the directory. restoreSnapshot replays the pending snapshot unless
 * its id matches the last applied one, then durably removes the file. A save is refused while a
 * pending file exists, so restoreSnapshot must run between saves.
 */
package app.backup2

import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

internal class TrainingRestoreStore(
    private val directory: File,
) {
    private val pendingFile: File = File(directory, PENDING_FILE_NAME)

    fun saveSnapshot(
        id: String,
        snapshot: TrainingRestoreSnapshot,
    ) {
        // Fails with IllegalStateException instead of overwriting a journal that has not yet been
        // recovered.
        check(!pendingFile.isPresent()) {
            "Previous training restore still needs recovery"
        }

        val partialFile = File(directory, PARTIAL_FILE_NAME)
        try {
            FileOutputStream(partialFile).use { output ->
                val dataOutput = DataOutputStream(BufferedOutputStream(output, BUFFER_SIZE))
                // writeUTF length-prefixes the string and throws if its encoded form exceeds 65535
                // bytes.
                dataOutput.writeUTF(id)
                Json.encodeToStream(TrainingRestoreSnapshot.serializer(), snapshot, dataOutput)
                dataOutput.flush()
                // Forces the bytes to storage before the rename, so the pending name never points
                // at incomplete content.
                output.fd.sync()
            }
            // A rename within one directory is atomic, so readers see either no pending file or a
            // complete one.
            Os.rename(partialFile.path, pendingFile.path)
            val directoryDescriptor = Os.open(directory.path, OsConstants.O_RDONLY, 0)
            try {
                // fsync the directory so that the rename is durable.
                Os.fsync(directoryDescriptor)
            } finally {
                Os.close(directoryDescriptor)
            }
        } finally {
            // After a successful rename the partial file is gone and this does nothing. After a
            // failure it removes the leftover.
            partialFile.delete()
        }
    }

    suspend fun restoreSnapshot(
        lastRestoreIdProvider: suspend () -> String?,
        onSnapshot: suspend (TrainingRestoreSnapshot) -> Unit,
    ) {
        if (!pendingFile.isPresent()) return
        DataInputStream(BufferedInputStream(FileInputStream(pendingFile), BUFFER_SIZE)).use { dataInput ->
            val id = dataInput.readUTF()
            // A matching id means the snapshot was already applied, so it is skipped, but the file
            // is still removed below.
            if (lastRestoreIdProvider() != id) {
                val snapshot = Json.decodeFromStream(TrainingRestoreSnapshot.serializer(), dataInput)
                onSnapshot(snapshot)
            }
        }
        // Runs only after onSnapshot returns. If it throws, the pending file stays for the next
        // attempt.
        Os.remove(pendingFile.path)
        val directoryDescriptor = Os.open(directory.path, OsConstants.O_RDONLY, 0)
        try {
            // fsync the directory so that the remove is durable.
            Os.fsync(directoryDescriptor)
        } finally {
            Os.close(directoryDescriptor)
        }
    }

    // Only a missing file counts as absent; any other stat failure is rethrown.
    private fun File.isPresent(): Boolean {
        try {
            Os.stat(path)
        } catch (e: ErrnoException) {
            if (e.errno != OsConstants.ENOENT) {
                throw e
            }
            return false
        }
        return true
    }

    private companion object {
        const val PENDING_FILE_NAME = "training-restore.pending"
        const val PARTIAL_FILE_NAME = "training-restore.partial"
        const val BUFFER_SIZE = 8 * 1024
    }
}
