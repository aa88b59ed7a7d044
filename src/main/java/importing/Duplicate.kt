/*
 * Import error naming the existing publication that a source duplicates; its stage defaults to the
 * duplicate check.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import reader.domain.model.PublicationId

/** Источник дублирует уже существующую публикацию. */
@Serializable
@SerialName("duplicate")
data class Duplicate(
    val existingPublicationId: PublicationId,
    val stage: ImportStage = ImportStage.DUPLICATE_CHECK,
) : ImportError {
    /**
     * Same text as the serial name above.
     */
    override val stableCode: String = "duplicate"
    override val messageKey: String = "reader_import_error_duplicate"
}
