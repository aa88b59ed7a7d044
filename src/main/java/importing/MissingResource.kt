/*
 * An error for an absent resource; its serial name and stableCode are the same string, and stage
 * defaults to PARSING.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A resource the publication names is not in it. */
@Serializable
@SerialName("missing_resource")
data class MissingResource(
    val resource: String,
    val stage: ImportStage = ImportStage.PARSING,
) : ImportError {
    override val stableCode: String = "missing_resource"
    override val messageKey: String = "reader_import_error_missing_resource"
}
