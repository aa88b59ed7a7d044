/*
 * Serializable import error for insufficient space, optionally carrying required and available
 * byte counts; its stage defaults to ACQUIRING.
 */
package importing

import kotlinx.serialization.Serializable

@Serializable
internal data class NotEnoughSpace(
    val requiredBytes: Long? = null,
    val availableBytes: Long? = null,
    val stage: ImportStage = ImportStage.ACQUIRING
) : ImportError {
    /**
     * Either count may be null; zero passes, and any negative value throws
     * IllegalArgumentException.
     */
    init {
        require(requiredBytes == null || requiredBytes >= 0) { "requiredBytes must be non-negative" }
        require(availableBytes == null || availableBytes >= 0) { "availableBytes must be non-negative" }
    }

    override val stableCode: String = "not_enough_space"
    override val messageKey: String = "reader_import_error_not_enough_space"
}
