package app.data

import com.aldario.ralvilin.reader.data.database.PublicationDao

class PublicationSourceUpdate(
    private val database: PublicationDao,
    private val publicationId: String,
    private val value: Any,
    private val timeMs: Long,
    private val kind: Int,
) {
    /**
     * kind picks the store operation and the cast applied to value; value must match, or the cast
     * throws.
     */
    suspend operator fun invoke(): Any = when (kind) {
        0 -> PublicationStore.importDurableManifest(
            database = database,
            importToken = publicationId,
            commitManifest = value as ImportCommitManifestEntity,
            nowMs = timeMs,
        )

        1 -> PublicationStore.migrateVisibility(
            database = database,
            importToken = publicationId,
            affectedLegacyBookToken = value as String,
            nowMs = timeMs,
        )

        else -> PublicationStore.isLocatorValid(
            database,
            publicationId,
            value as ReadingProgressEntity,
            timeMs,
        )
    }
}
