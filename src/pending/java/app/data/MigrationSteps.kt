/*
 * Companion helpers drive a legacy publication migration through the ImportJobDao that the steps
 * object is cast to. Both snapshot paths upsert the publication row first, then run a
 * PublicationIdStatement and an IndexedConnectionBlock over the prepared entries, each as its own
 * write transaction and in that order. The document and progress readers first fetch a length in a
 * read-only call. When a length comes back, they pass it with a DocumentChunkReader to
 * PublicationLoader.readInChunks.
 */
package app.data

import androidx.room.util.performSuspending
import app.conversion.DocumentConverter
import app.query.IndexedConnectionBlock
import com.aldario.ralvilin.reader.data.database.ImportJobDao

interface MigrationSteps {
    companion object {
        @JvmStatic
        suspend fun migrateLegacySnapshot(
            steps: MigrationSteps,
            snapshot: LegacyReaderSnapshot
        ) {
            // A snapshot that already has a legacyId is upserted unchanged, and neither the id
            // statement nor the entry block runs for it.
            if (snapshot.legacyId != null) {
                (steps as ImportJobDao).upsertPublication(snapshot)
                return
            }
            val migration = PublicationLoader.prepareMigration(snapshot)
            // The cast throws ClassCastException when steps is not an ImportJobDao.
            val dao = steps as ImportJobDao
            dao.upsertPublication(migration.snapshot)
            // The two blocks are separate transactions, so a failure in the second leaves the
            // first one committed.
            performSuspending(dao.db, false, true, PublicationIdStatement(snapshot.id, 10))
            performSuspending(dao.db, false, true, IndexedConnectionBlock(19, dao, migration.entries))
        }

        @JvmStatic
        suspend fun migrateWithConverter(steps: MigrationSteps, snapshot: LegacyReaderSnapshot, converter: DocumentConverter) {
            // Unlike migrateLegacySnapshot, this path never checks legacyId and always runs both
            // blocks.
            val result = PublicationLoader.prepareConvertedMigration(snapshot, converter)
            val dao = steps as ImportJobDao
            dao.upsertPublication(result.snapshot)
            performSuspending(dao.db, false, true, PublicationIdStatement(snapshot.id, 10))
            performSuspending(dao.db, false, true, IndexedConnectionBlock(19, dao, result.entries))
        }

        @JvmStatic
        suspend fun migrateDocument(steps: MigrationSteps, legacyId: String): Any? {
            // The length comes from a read-only call without a transaction; a null result returns
            // null before any chunk is read.
            val length = performSuspending((steps as ImportJobDao).db, true, false, PublicationIdStatement(legacyId, 8)) as Int?
                ?: return null
            return PublicationLoader.readInChunks(length, DocumentChunkReader(steps, legacyId, null, 0))
        }

        @JvmStatic
        suspend fun migrateProgress(steps: MigrationSteps, legacyId: String): Any? {
            val length = performSuspending((steps as ImportJobDao).db, true, false, PublicationIdStatement(legacyId, 9)) as Int?
                ?: return null
            // It matches migrateDocument except for the statement code 9 and the reader mode 1.
            return PublicationLoader.readInChunks(length, DocumentChunkReader(steps, legacyId, null, 1))
        }
    }
}
