/*
 * Import error for input beyond a limit named by limitCode, with the stage defaulting to the
 * safety check.
 */
package importing

import kotlinx.serialization.Serializable

/** Входной файл превышает лимит с кодом limitCode. */
@Serializable
data class TooLarge(
    val limitCode: String,
    val stage: ImportStage = ImportStage.SAFETY_CHECK,
) : ImportError {
    init {
        // A blank or empty code throws IllegalArgumentException at construction.
        require(limitCode.isNotBlank()) { "limitCode must not be blank" }
    }

    override val stableCode: String = "too_large"
    override val messageKey: String = "reader_import_error_too_large"
}
