/*
 * Serializable import error for a document that could not be parsed, defaulting its stage to
 * PARSING and carrying fixed code and message key.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The document could not be parsed.
 */
@Serializable
@SerialName("malformed_document")
data class MalformedDocument(
    val stage: ImportStage = ImportStage.PARSING,
) : ImportError {
    override val stableCode = "malformed_document"
    override val messageKey: String = "reader_import_error_malformed_document"
}
