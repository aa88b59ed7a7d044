package app.mapping

import app.data.LegacyReadingSessionEntity
import app.legacy.LegacyReadingSessionRow

/** Maps a legacy reading session row to its reader-database row. */
internal object SessionRecord {
    /** [publicationId] is the migrated book's publication, null when the session had no book or it was not migrated. */
    fun of(legacy: LegacyReadingSessionRow, sourceFingerprint: String, publicationId: String?) = LegacyReadingSessionEntity(
        sourceFingerprint, legacy.id, legacy.bookId, publicationId, legacy.readingModeId, legacy.duration, legacy.averageSpeed, legacy.timeInMs,
    )
}
