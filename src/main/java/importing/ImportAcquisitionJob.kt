/*
 * Records the progress of copying an import source into staging, as a serializable value whose
 * constructor rejects inconsistent combinations of stage, outcome, byte counts, content hash and
 * error.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aldario.ralvilin.reader.domain.importing.ImportAcquisitionJob")
data class ImportAcquisitionJob(
    val jobId: ImportJobId,
    val stagingKey: ImportStagingKey,
    val stage: ImportStage,
    val outcome: ImportJobOutcome,
    val bytesCopied: Long = 0L,
    val expectedBytes: Long? = null,
    val contentSha256: String? = null,
    val error: ImportError? = null,
) {
    init {
        require(stage == ImportStage.ACQUIRING || stage == ImportStage.STAGED) {
            "Acquisition job supports only ACQUIRING or STAGED"
        }
        require(bytesCopied >= 0L) { "bytesCopied must be non-negative" }
        require(expectedBytes == null || expectedBytes >= 0L) { "expectedBytes must be non-negative" }
        // With no expected size this bound is skipped; for example, 120 bytes copied against 100
        // expected fails here.
        require(expectedBytes == null || bytesCopied <= expectedBytes) {
            "bytesCopied must not exceed expectedBytes"
        }
        // Stage and outcome must agree both ways: a STAGED stage needs a STAGED outcome, and a
        // STAGED outcome needs the STAGED stage.
        require((stage == ImportStage.STAGED) == (outcome == ImportJobOutcome.STAGED)) {
            "Only a STAGED outcome may use the STAGED stage"
        }
        require(contentSha256 == null || contentSha256.matches(Regex("[0-9a-f]{64}"))) {
            "contentSha256 must be a lowercase SHA-256 hex digest"
        }
        // A digest must be present exactly when the outcome is STAGED, so a staged job without a
        // hash also throws.
        if ((contentSha256 != null) != (outcome == ImportJobOutcome.STAGED)) {
            throw IllegalArgumentException("Only a staged job has a content hash")
        }
        // An error is required for RECOVERABLE_FAILURE outcomes and forbidden for all others.
        require((error != null) == (outcome == ImportJobOutcome.RECOVERABLE_FAILURE)) {
            "Only a recoverable failure has an error"
        }
    }
}
