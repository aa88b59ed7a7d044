/*
 * A damaged-archive import error whose stage defaults to the safety check.
 */
package importing

import kotlinx.serialization.Serializable

/** Архив повреждён. */
@Serializable
data class CorruptedArchive(
    val stage: ImportStage = ImportStage.SAFETY_CHECK,
) : ImportError {
    /**
     * Declared in the body, so data-class equality ignores it.
     */
    override val stableCode: String = "corrupted_archive"
    override val messageKey: String = "reader_import_error_corrupted_archive"
}
