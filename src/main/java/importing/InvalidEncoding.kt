/*
 * A serializable import error with a fixed stable code and message key; the stage defaults to
 * PARSING and the encoding hint to null.
 */
package importing

import kotlinx.serialization.Serializable

@Serializable
data class InvalidEncoding(
    val stage: ImportStage = ImportStage.PARSING,
    val encodingHint: String? = null,
) : ImportError {
    override val stableCode: String = "invalid_encoding"
    override val messageKey: String = "reader_import_error_invalid_encoding"
}
