/*
 * Holds the result types of staging a source and the hasher for the staged bytes.
 */
package app.flow.internal

import importing.ImportAcquisitionJob
import importing.ImportError
import importing.ImportJobId
import java.security.MessageDigest

/** What staging a source ends in: the staged job, or the failure that stopped it. */
internal sealed interface ImportResult

internal data class JobStaged(val job: ImportAcquisitionJob) : ImportResult

internal data class JobFailure(val jobId: ImportJobId, val failure: ImportError) : ImportResult

/** SHA-256 of the staged bytes, as the lowercase hex digest the import records keep. */
internal class StagedContentHasher {
    /**
     * There is one digest per instance; MessageDigest keeps state between update calls and is not
     * thread-safe.
     */
    private val digest = MessageDigest.getInstance("SHA-256")

    fun update(bytes: ByteArray) = digest.update(bytes)

    /**
     * digest() resets the state. Each byte gives two hex digits, so the text is 64 characters.
     */
    fun digest(): String = digest.digest().joinToString("") { "%02x".format(it) }
}
