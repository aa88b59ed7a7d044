/*
 * Keeps each import's staged bytes at root/staging/<segment>/content.bin, where segment is the
 * last '/'-separated part of the staging key. sinkFor creates the folder before returning a
 * writer. readContent and openSource read the same file back. cleanStaging removes every staging
 * folder that holds a content.bin.
 */
package app.reader

import app.reader.document.ByteReader
import app.reader.document.StagingStore
import importing.ImportAcquisitionJob
import importing.ImportStagingKey
import maintenance.StagingCleaner
import java.io.File

class StagingFileStore(
    val root: File
) : StagingStore, StagingCleaner {
    override fun sinkFor(key: ImportStagingKey): SyncedFileWriter {
        val file = fileFor(key)
        file.parentFile?.mkdirs()
        return SyncedFileWriter(file)
    }

    override fun readContent(job: ImportAcquisitionJob): ByteArray = fileFor(job.stagingKey)
            .inputStream()
            .use {
                // Reads at most 8388608 bytes, so a larger staged file is returned only in part.
                it.readAtMost(8388608)
            }

    override fun cleanStaging() {
        File(root, "staging")
            .listFiles()
            .orEmpty()
            .forEach { child: File ->
                if (File(child, "content.bin").exists()) {
                    child.deleteRecursively()
                }
            }
    }

    /** The staged copy of [job], read back for parsing. */
    fun openSource(job: ImportAcquisitionJob): ByteReader = DataRestoringDialogState(fileFor(job.stagingKey).inputStream())

    /**
     * Keys with the same last segment share a file: "a/x" and "b/x" both map to
     * staging/x/content.bin.
     */
    fun fileFor(key: ImportStagingKey): File = File(
            root,
            "staging/" + key.value.substringAfterLast('/') + "/content.bin"
        )

    companion object {
    }
}
