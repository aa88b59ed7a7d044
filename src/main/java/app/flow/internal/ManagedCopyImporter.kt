/*
 * Copies an external document into a staging store chunk by chunk, enforcing a byte quota and
 * free-space checks while hashing the content. importSource creates and records a job, streams
 * chunks from the opened reader into a staging sink, reports progress and checkpoints after each
 * step, then records the job as staged with its digest. Exceptions are mapped to ImportError
 * values and recorded as recoverable failures, cancellation discards the partial copy and
 * rethrows, and the finally block closes the reader.
 */
package app.flow.internal

import app.events.ImportProgressSink
import app.reader.SyncedFileWriter
import app.reader.StagingFileStore
import app.reader.document.ByteReader
import app.reader.document.DocumentSourceOpener
import app.reader.document.ExternalDocumentHandle
import app.reader.ReaderTelemetry
import app.reader.document.ImportJobProcessor
import app.reader.document.StagingStore
import importing.ImportAcquisitionJob
import importing.ImportError
import importing.ImportJobOutcome
import importing.ImportProgress
import importing.ImportStage
import importing.IoFailure
import importing.NotEnoughSpace
import importing.PermissionLost
import importing.TooLarge
import com.aldario.ralvilin.reader.application.importing.ImportProcessInterruptionException
import com.aldario.ralvilin.reader.ports.ExternalDocumentAccessException
import document.DocumentFailure
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

internal class ManagedCopyImporter(
    private val sourceOpener: DocumentSourceOpener,
    private val stagingStore: StagingStore,
    private val jobStore: ImportJobProcessor,
    private val identityGenerator: ReaderTelemetry,
    private val maxManagedCopyBytes: Long,
    private val chunkSize: Int = DEFAULT_CHUNK_SIZE,
    private val checkpointHook: ImportCheckpointHook = NoOpImportCheckpointHook,
) {
    /**
     * A zero or negative quota or chunk size fails construction with IllegalArgumentException.
     */
    init {
        require(maxManagedCopyBytes > 0) { "maxManagedCopyBytes must be positive" }
        require(chunkSize > 0) { "chunkSize must be positive" }
    }

    /**
     * CancellationException is an Exception in Kotlin, so it is swallowed here as well.
     */
    private suspend fun runIgnoringFailures(block: suspend () -> Unit) {
        try {
            block()
        } catch (ignored: Exception) {
            // Best-effort cleanup; failures are deliberately swallowed.
        }
    }

    /**
     * Works only when the staging store is a StagingFileStore; any other store makes the cast
     * throw, which importSource maps to IoFailure("stage_managed_copy"). With 1000 usable bytes
     * and 4096 required, it throws NotEnoughSpace(4096, 1000).
     */
    suspend fun ensureFreeSpace(requiredBytes: Long) {
        val root = (stagingStore as StagingFileStore).root
        root.mkdirs()
        val freeBytes = root.usableSpace
        if (freeBytes < requiredBytes) {
            throw StagingException(
                NotEnoughSpace(requiredBytes = requiredBytes, availableBytes = freeBytes),
            )
        }
    }

    suspend fun importSource(
        source: ExternalDocumentHandle,
        progress: ImportProgressSink,
    ): ImportResult {
        val jobId = identityGenerator.newJobId()
        var job = ImportAcquisitionJob(
            jobId = jobId,
            stagingKey = identityGenerator.stagingKey(jobId),
            stage = ImportStage.ACQUIRING,
            outcome = ImportJobOutcome.RUNNING,
            bytesCopied = 0,
            expectedBytes = source.sizeHintBytes,
        )
        // The job is recorded before the try block, so failures here or in the first progress emit
        // propagate to the caller unmapped.
        jobStore.startImport(job)
        progress.emit(ImportProgress(jobId, ImportStage.ACQUIRING, 0.02))
        checkpointHook.onCheckpoint(ImportCheckpoint.JOB_CREATED)
        var sink: SyncedFileWriter? = null
        var reader: ByteReader? = null
        try {
            val sizeHint = source.sizeHintBytes
            // With no size hint, the up-front quota and space checks are skipped and only the
            // per-chunk checks apply.
            if (sizeHint != null) {
                if (sizeHint > maxManagedCopyBytes) {
                    throw StagingException(TooLarge("managed_copy_quota", ImportStage.ACQUIRING))
                }
                ensureFreeSpace(sizeHint)
            }
            reader = sourceOpener.openInputStream(source)
            checkpointHook.onCheckpoint(ImportCheckpoint.SOURCE_OPENED)
            sink = stagingStore.sinkFor(job.stagingKey)
            val hasher = StagedContentHasher()
            var copied = 0L
            while (true) {
                coroutineContext.ensureActive()
                val chunk = reader!!.readChunk(chunkSize)
                // An empty chunk is taken as end of stream.
                if (chunk.isEmpty()) break
                val total = copied + chunk.size
                // The quota is checked before writing, so no byte past the limit reaches the sink.
                // With a limit of 100, 96 bytes copied and an 8-byte chunk, the total of 104
                // throws TooLarge.
                if (total > maxManagedCopyBytes) {
                    throw StagingException(TooLarge("managed_copy_quota", ImportStage.ACQUIRING))
                }
                // Only the current chunk's size is checked against free space, not the remaining
                // expected bytes.
                ensureFreeSpace(chunk.size.toLong())
                sink!!.write(chunk)
                hasher.update(chunk)
                copied = total
                job = job.copy(bytesCopied = total)
                // Each chunk persists the job with its updated bytesCopied.
                jobStore.runJob(job)
                // Acquisition progress is mapped onto the 0.02..0.22 range when the size is known.
                val fraction = source.sizeHintBytes
                    ?.takeIf { it > 0L }
                    ?.let { hint -> (copied.toDouble() / hint).coerceIn(0.0, 1.0) * 0.2 + 0.02 }
                // With a hint of 1000 bytes and 500 copied, the fraction is 0.5 * 0.2 + 0.02 =
                // 0.12. A missing or zero hint gives a null fraction.
                progress.emit(ImportProgress(jobId, ImportStage.ACQUIRING, fraction, copied, source.sizeHintBytes))
                checkpointHook.onCheckpoint(ImportCheckpoint.CHUNK_COPIED)
            }
            sink!!.flushAndClose()
            // Clearing the sink after closing keeps later failure handling from discarding a
            // completed copy.
            sink = null
            checkpointHook.onCheckpoint(ImportCheckpoint.COPY_COMPLETED)
            job = job.copy(
                stage = ImportStage.STAGED,
                outcome = ImportJobOutcome.STAGED,
                contentSha256 = hasher.digest(),
            )
            jobStore.runJob(job)
            progress.emit(ImportProgress(jobId, ImportStage.STAGED, 0.22))
            checkpointHook.onCheckpoint(ImportCheckpoint.JOB_STAGED)
            return JobStaged(job)
        } catch (cancellation: ImportProcessInterruptionException) {
            // This exception is rethrown without discarding the sink or recording the job.
            throw cancellation
        } catch (cancellation: CancellationException) {
            // NonCancellable lets the discard and the job write run inside a cancelled coroutine.
            // The job is saved as last updated, still RUNNING.
            withContext(NonCancellable) {
                runIgnoringFailures { sink?.discard() }
                jobStore.runJob(job)
            }
            throw cancellation
        } catch (outerCause: Exception) {
            runIgnoringFailures { sink?.discard() }
            // Staging errors keep their own ImportError. External access failures become
            // PermissionLost or an open failure, and anything else becomes a staging I/O failure.
            val failure: ImportError = when (outerCause) {
                is StagingException -> outerCause.error
                is ExternalDocumentAccessException -> when (outerCause.failure) {
                    DocumentFailure.PERMISSION -> PermissionLost()
                    DocumentFailure.I_O -> IoFailure("open_external_source", ImportStage.ACQUIRING)
                }
                else -> IoFailure("stage_managed_copy", ImportStage.ACQUIRING)
            }
            // Failure is recorded on the job and returned as a JobFailure rather than thrown.
            jobStore.runJob(
                job.copy(
                    outcome = ImportJobOutcome.RECOVERABLE_FAILURE,
                    error = failure,
                ),
            )
            return JobFailure(jobId = jobId, failure = failure)
        } finally {
            withContext(NonCancellable) {
                // The reader is closed on success, failure and cancellation, and close errors are
                // ignored.
                runIgnoringFailures { reader?.close() }
            }
        }
    }

    /**
     * Carries an ImportError through exception flow so the catch block can return it unchanged.
     */
    class StagingException(val error: ImportError) : RuntimeException()

    private companion object {
        /**
         * The default chunk size is 65,536 bytes.
         */
        const val DEFAULT_CHUNK_SIZE = 64 * 1024
    }
}
