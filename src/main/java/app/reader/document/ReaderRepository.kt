/*
 * The read side of the reader's stored data: settings once or as a flow, migration status,
 * per-mode and per-chapter usage, and a book's bundled chapter ids, plus saving a legacy
 * fingerprint, which reports a Boolean.
 */
package app.reader.document

import app.reader.prefs.SyncStatus
import app.reader2.ReaderPreferences
import kotlinx.coroutines.flow.Flow
import reader.domain.model.PublicationId
import reader.domain.model.ReaderModeUsage
import reader.domain.model.ReadingMode
import reader.domain.model.ResourceId

/** The reader's stored settings and markers, as ReaderSettingsRepository keeps them. */
interface ReaderRepository {
    suspend fun loadReaderSettings(): ReaderPreferences
    fun createSettingsFlow(): Flow<ReaderPreferences>
    suspend fun loadSyncStatus(): SyncStatus
    suspend fun loadDimensions(mode: ReadingMode): ReaderModeUsage
    suspend fun loadChapterStats(mode: ReadingMode, chapterIndex: Int): ReaderModeUsage
    suspend fun saveLegacyFingerprint(fingerprint: String): Boolean
    suspend fun loadBundledChapterIds(publicationId: PublicationId, bookHash: String): Set<ResourceId>
}
