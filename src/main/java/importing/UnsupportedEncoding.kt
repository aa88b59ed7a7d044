/*
 * An error that keeps the name of the encoding that failed; stage defaults to PARSING, and its
 * serial name equals stableCode.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The text could not be decoded in the named encoding. */
@Serializable
@SerialName("unsupported_encoding")
data class UnsupportedEncoding(
    val encoding: String,
    val stage: ImportStage = ImportStage.PARSING,
) : ImportError {
    override val stableCode: String = "unsupported_encoding"
    override val messageKey: String = "reader_import_error_unsupported_encoding"
}
