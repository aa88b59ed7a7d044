/*
 * Holds one reading session row from a legacy source, with its old ids and timing.
 */
package app.data

internal data class LegacyReadingSessionEntity(
    val legacySourceFingerprint: String,
    val legacySessionId: Long,
    val legacyBookId: Long?,
    val publicationId: String?,
    val readingModeId: Long,
    val duration: Long,
    val averageSpeed: Int,
    val timeInMs: Long,
)
