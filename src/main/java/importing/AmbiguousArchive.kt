/*
 * Serializable import error for an ambiguous archive; its stage defaults to SAFETY_CHECK and its
 * code and message key are fixed.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ambiguous_archive")
internal data class AmbiguousArchive(
    val stage: ImportStage = ImportStage.SAFETY_CHECK
) : ImportError {
    override val stableCode: String = "ambiguous_archive"
    override val messageKey: String = "reader_import_error_ambiguous_archive"
}
