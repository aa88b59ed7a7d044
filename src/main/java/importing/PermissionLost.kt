/*
 * Serializable ImportError for lost permission; the stage defaults to ACQUIRING, and the code and
 * key are fixed.
 */
package importing

import kotlinx.serialization.Serializable

@Serializable
data class PermissionLost(val stage: ImportStage = ImportStage.ACQUIRING) : ImportError {
    override val stableCode = "permission_lost"
    override val messageKey = "reader_import_error_permission_lost"
}
