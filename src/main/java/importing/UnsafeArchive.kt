/*
 * Import error for an archive breaking the safety rule named by ruleCode; the stage defaults to
 * the safety check and the codes are fixed.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Архив небезопасен: нарушено правило с кодом ruleCode. */
@Serializable
@SerialName("unsafe_archive")
data class UnsafeArchive(
    val ruleCode: String,
    val stage: ImportStage = ImportStage.SAFETY_CHECK,
) : ImportError {
    init {
        // A whitespace-only ruleCode is rejected too, throwing IllegalArgumentException.
        require(ruleCode.isNotBlank()) { "ruleCode must not be blank" }
    }

    override val stableCode: String = "unsafe_archive"
    override val messageKey: String = "reader_import_error_unsafe_archive"
}
