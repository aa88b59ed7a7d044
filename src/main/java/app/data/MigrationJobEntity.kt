/*
 * Holds one migration job row: the legacy book and publication it moves, its state and error code,
 * three readiness flags, the saved legacy reading position and timestamps.
 */
package app.data

internal data class MigrationJobEntity(
    val id: String,
    val legacySourceFingerprint: String,
    val legacyBookId: Long,
    val publicationId: String,
    val state: String,
    val dbReady: Boolean,
    val filesReady: Boolean,
    val locatorReady: Boolean,
    val legacyOffset: Long,
    val legacyProgressPercentage: Int,
    val errorCode: String?,
    val createdAtMs: Long,
    val updatedAtMs: Long,
) {
    /** True once the three ready flags are set. */
    val isComplete: Boolean get() = dbReady && filesReady && locatorReady
}
