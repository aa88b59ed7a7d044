/*
 * Import ports for three steps: opening the bytes of the picked document, writing and rereading
 * the managed staging copy of an import job, and recording acquisition jobs when they start and
 * while they run.
 */
package app.reader.document

import app.reader.SyncedFileWriter
import importing.ImportAcquisitionJob
import importing.ImportStagingKey

/** Port: opens the bytes of an external document the user picked. */
fun interface DocumentSourceOpener {
    suspend fun openInputStream(handle: ExternalDocumentHandle): ByteReader
}

/** Port: where the managed copy of an import is written. */
interface StagingStore {
    fun sinkFor(key: ImportStagingKey): SyncedFileWriter

    fun readContent(job: ImportAcquisitionJob): ByteArray
}

/** Port: records acquisition jobs as they are created and as they change. */
interface ImportJobProcessor {
    suspend fun startImport(job: ImportAcquisitionJob)

    suspend fun runJob(job: ImportAcquisitionJob)
}
