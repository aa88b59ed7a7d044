/*
 * Immutable snapshot of an import job's progress whose init block rejects inconsistent values when
 * the object is built, throwing IllegalArgumentException.
 */
package importing

import kotlinx.serialization.Serializable

/**
 * Progress of an import job; the fraction and both byte counts are optional.
 */
@Serializable
public data class ImportProgress(
    val jobId: ImportJobId,
    val stage: ImportStage,
    val fraction: Double? = null,
    val processedBytes: Long? = null,
    val totalBytes: Long? = null,
)
{
    init {
        if (fraction != null) {
            // Values such as 1.5 or infinity fail here; a null fraction skips the check entirely.
            require(fraction.isFinite() && fraction in 0.0..1.0) {
                "Import progress fraction must be finite and in 0.0..1.0"
            }
        }
        processedBytes?.let { require(it >= 0) { "processedBytes must be non-negative" } }
        totalBytes?.let { require(it >= 0) { "totalBytes must be non-negative" } }
        // The counts are compared only when both are known, so 10 of 5 throws, while 10 with an
        // unknown total is accepted.
        if (processedBytes != null && totalBytes != null) {
            require(processedBytes <= totalBytes) { "processedBytes must not exceed totalBytes" }
        }
    }
}
