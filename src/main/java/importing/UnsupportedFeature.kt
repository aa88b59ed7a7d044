/*
 * Serializable import error that names an unsupported feature by code and defaults to the parsing
 * stage; construction fails when the code is blank.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Import error for features outside current scope. */
@Serializable
@SerialName("unsupported_feature")
data class UnsupportedFeature(
    val featureCode: String,
    val stage: ImportStage = ImportStage.PARSING,
) : ImportError {
    init {
        // Throws IllegalArgumentException for whitespace-only codes such as " ", not only empty
        // ones.
        require(featureCode.isNotBlank()) { "featureCode must not be blank" }
    }

    override val stableCode: String = "unsupported_feature"
    override val messageKey: String = "reader_import_error_unsupported_feature"
}
