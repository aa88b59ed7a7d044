/*
 * Serializable import error, tagged empty_publication, whose stage defaults to parsing when none
 * is given.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Import error for a publication without content. */
@Serializable
@SerialName("empty_publication")
data class EmptyPublication(
    val stage: ImportStage = ImportStage.PARSING,
) : ImportError {
    /**
     * Same string as the serial name.
     */
    override val stableCode: String = "empty_publication"
    override val messageKey: String = "reader_import_error_empty_publication"
}
