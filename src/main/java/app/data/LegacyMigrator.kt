/*
 * Copies a legacy reader snapshot into the Reader database one book at a time, then its reading
 * sessions, and finally records the snapshot's source fingerprint. The stored marker is checked
 * first, books are visited in ascending id order, and each book's resulting job id is collected so
 * that sessions can later be linked to jobs. The returned counts split books into imported, reused
 * and incomplete, plus inserted sessions.
 */
package app.data

import app.legacy.LegacyBookRow
import app.legacy.LegacyReaderSnapshot
import app.mapping.SessionRecord
import app.migration.buildFallbackImportGraph
import app.migration.buildImportGraph
import app.reader.ReaderRepository
import com.aldario.ralvilin.reader.data.database.ReaderDatabase

internal class LegacyMigrator(private val database: ReaderDatabase, private val initialCopyMarker: ReaderRepository) {
    suspend fun migrate(snapshot: LegacyReaderSnapshot, migratedAtEpochMilliseconds: Long): MigrationCounts {
        val marker = initialCopyMarker.loadAccountState()
        // Only a completed marker with another fingerprint stops the run, before any write; a
        // matching fingerprint lets a repeat run reuse earlier imports.
        require(!marker.completed || marker.sourceVersionFingerprint == snapshot.sourceFingerprint) { "A different legacy source version is already recorded in the Reader database" }
        var imported = 0
        var reused = 0
        var incomplete = 0
        val jobIdsByLegacyBook = mutableMapOf<Long, String>()
        val index = SnapshotIndex(snapshot)
        snapshot.books.sortedBy(LegacyBookRow::id).forEach { book ->
            val alreadyImported = database.legacyImportDao().actual(snapshot.sourceFingerprint, book.id)
            if (alreadyImported != null) {
                // Reused books still record their job id so their sessions link correctly.
                jobIdsByLegacyBook[book.id] = alreadyImported.id
                reused++
                return@forEach
            }
            // Narrow the snapshot to the rows that belong to this book.
            val bookSnapshot = index.snapshotFor(book)
            // Fall back to the simpler conversion when the full one rejects the book's data.
            val prepared = try {
                buildImportGraph(bookSnapshot, book, migratedAtEpochMilliseconds)
            } catch (e: IllegalArgumentException) {
                buildFallbackImportGraph(bookSnapshot, book, migratedAtEpochMilliseconds)
            } catch (e: IllegalStateException) {
                buildFallbackImportGraph(bookSnapshot, book, migratedAtEpochMilliseconds)
            }
            database.bookImportDao().insertGraph(prepared.job, prepared.graph, prepared.mappings, prepared.sessions)
            jobIdsByLegacyBook[book.id] = prepared.job.id
            // Incomplete jobs are still inserted and mapped; they only change which counter rises.
            if (prepared.job.isComplete) {
                imported++
            } else {
                incomplete++
            }
        }
        val sessionRecords = snapshot.readingSessions.sortedBy { it.id }
            .map { legacy -> SessionRecord.of(legacy, snapshot.sourceFingerprint, legacy.bookId?.let(jobIdsByLegacyBook::get)) }
        val importedSessions = if (sessionRecords.isEmpty()) {
            0
        } else {
            // Insert results equal to -1 are not counted as imported sessions.
            database.legacyImportDao().insert(sessionRecords).count { it != -1L }
        }
        // The fingerprint is recorded only after every insert; a false result throws instead of
        // returning counts.
        check(initialCopyMarker.setSourceFlag(snapshot.sourceFingerprint)) { "A different legacy source version is already recorded in the Reader database" }
        return MigrationCounts(imported, reused, incomplete, importedSessions)
    }
}
