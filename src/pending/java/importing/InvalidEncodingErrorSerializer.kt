/*
 * Import error for text that cannot be decoded, defaulting to the parsing stage, with an optional
 * encoding hint and fixed code.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("invalid_encoding")
data class InvalidEncoding(
    val stage: ImportStage = ImportStage.PARSING,
    val encodingHint: String? = null,
    override val stableCode: String = "invalid_encoding",
    override val messageKey: String = "reader_import_error_invalid_encoding",
) : ImportError
