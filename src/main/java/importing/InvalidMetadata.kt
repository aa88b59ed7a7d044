/*
 * Import error for a bad metadata field, with the stage defaulting to parsing; the stable code and
 * message key are the same for every instance.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("invalid_metadata")
public data class InvalidMetadata(
    val fieldCode: String,
    val stage: ImportStage = ImportStage.PARSING,
) : ImportError {

    /**
     * A blank or whitespace-only field code throws at construction.
     */
    init {
        require(fieldCode.isNotBlank()) { "fieldCode must not be blank" }
    }

    override val stableCode: String = "invalid_metadata"

    override val messageKey: String = "reader_import_error_invalid_metadata"
}
