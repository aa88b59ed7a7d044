/*
 * An error with no details beyond its stage, which defaults to PARSING; its serial name and
 * stableCode are one string.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The publication parsed but holds no text to read. */
@Serializable
@SerialName("no_readable_text")
data class NoReadableText(
    val stage: ImportStage = ImportStage.PARSING,
) : ImportError {
    override val stableCode: String = "no_readable_text"
    override val messageKey: String = "reader_import_error_no_readable_text"
}
