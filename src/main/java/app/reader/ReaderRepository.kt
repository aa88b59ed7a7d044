/*
 * Migrates the legacy reader library once. The first run reads the legacy tables inside one read
 * transaction into a snapshot and writes it atomically to files/reader_vnext, and later runs reuse
 * that file. A SharedPreferences file holds whether the copy is done and which source fingerprint
 * it belongs to. runLegacyMigration serialises runs with a mutex, runs them on the IO dispatcher
 * and publishes each result. An empty or missing source is marked as done right away, and anything
 * else is handed to LegacyMigrator with the current time.
 */
package app.reader

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.AtomicFile
import app.data.LegacyMigrator
import app.legacy.LegacyAssetLocationRow
import app.legacy.LegacyAuthorRow
import app.legacy.LegacyAuthorToBookRow
import app.legacy.LegacyBookRow
import app.legacy.LegacyCoverRow
import app.legacy.LegacyDatabaseFile
import app.legacy.LegacyFileLocationRow
import app.legacy.LegacyReaderSnapshot
import app.legacy.LegacyReadingSessionRow
import app.legacy.LegacySkuRow
import app.legacy.LegacySkuToBookRow
import app.legacy.LegacySnapshotFile
import app.reader.document.LegacyInitialCopyMarker
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import com.aldario.ralvilin.reader.data.migration.UnsupportedLegacySchema
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext

/**
 * The reader's data repository, one for the app (Koin readerModule): runs the migration of the
 * legacy library (its database "reader_database", captured once into a snapshot under
 * files/reader_vnext) into the reader database, and keeps the migration's once-only marker.
 */
class ReaderRepository(val applicationContext: Context, val database: ReaderDatabase) {
    /**
     * Shared by all callers of the Koin single, so two opens never migrate at the same time.
     */
    internal val migrationMutex = Mutex()
    private val _migrationState = MutableStateFlow<MigrationResult?>(null)

    /** The last migration outcome; null until a migration ran. */
    val migrationState: StateFlow<MigrationResult?> = _migrationState

    /**
     * The once-only markers, kept apart from the reader database.
     */
    private val markers = applicationContext.getSharedPreferences("reader_legacy_migration", Context.MODE_PRIVATE)

    /**
     * Without stored values this gives not completed and no fingerprint.
     */
    suspend fun loadAccountState() = LegacyInitialCopyMarker(
        markers.getBoolean(INITIAL_COPY_COMPLETED, false),
        markers.getString(SOURCE_VERSION_FINGERPRINT, null),
    )

    /** Marks the copy of [sourceFingerprint] done; false when a different source is already recorded. */
    suspend fun setSourceFlag(sourceFingerprint: String): Boolean {
        val recorded = markers.getString(SOURCE_VERSION_FINGERPRINT, null)
        // For example, with "a" recorded, marking "b" returns false and writes nothing; with
        // nothing recorded, or "a" again, both markers are written.
        if (recorded != null && recorded != sourceFingerprint) return false
        // commit writes synchronously and returns whether the write succeeded.
        return markers.edit().putBoolean(INITIAL_COPY_COMPLETED, true).putString(SOURCE_VERSION_FINGERPRINT, sourceFingerprint).commit()
    }

    /** Migrates the legacy library once: Completed, nothing to migrate, or already done; a failure is thrown. */
    suspend fun runLegacyMigration(): MigrationResult = migrationMutex.withLock {
        // The state is set only when migrate returns; a thrown failure leaves the previous value
        // in place.
        withContext(Dispatchers.IO) { migrate() }.also { _migrationState.value = it }
    }

    private suspend fun migrate(): MigrationResult {
        if (loadAccountState().completed) return MigrationAlreadyCompleted
        // Only resolves the path; whether the file exists is checked below.
        val legacyDatabase = applicationContext.getDatabasePath("reader_database")
        val snapshotFile = LegacySnapshotFile(File(applicationContext.filesDir, "reader_vnext")).snapshotFile
        val stored = if (snapshotFile.baseFile.exists()) {
            // A stored snapshot wins over the database, even when the legacy database is gone.
            Json.decodeFromString(LegacyReaderSnapshot.serializer(), snapshotFile.readFully().toString(Charsets.UTF_8))
        } else {
            null
        }
        if (stored == null && !legacyDatabase.exists()) {
            // With nothing to copy, the migration is still marked done, so the next run returns
            // MigrationAlreadyCompleted.
            setSourceFlag("no_legacy_data")
            return NoLegacyData
        }
        // The snapshot is persisted before any import step, so a later run resumes from the same
        // rows (and the same source fingerprint) even if the legacy database changes.
        val snapshot = stored ?: readLegacySnapshot(LegacyDatabaseFile(legacyDatabase)).also { write(snapshotFile, it) }
        if (snapshot.books.isEmpty()) {
            // Marked done with this snapshot's fingerprint.
            setSourceFlag(snapshot.sourceFingerprint)
            return NoLegacyData
        }
        val counts = LegacyMigrator(database, this).migrate(snapshot, System.currentTimeMillis())
        // For example 3 imported, 2 reused and 1 incomplete give MigrationCompleted(5, 1).
        return MigrationCompleted(counts.imported + counts.reused, counts.incomplete)
    }

    private fun write(file: AtomicFile, snapshot: LegacyReaderSnapshot) {
        val directory = file.baseFile.parentFile!!
        // Throws IllegalStateException when the directory can neither be found nor created.
        check(directory.isDirectory || directory.mkdirs())
        val stream = file.startWrite()
        try {
            stream.write(Json.encodeToString(LegacyReaderSnapshot.serializer(), snapshot).toByteArray(Charsets.UTF_8))
            // The base file is replaced only here; until then any earlier snapshot stays intact.
            file.finishWrite(stream)
        } catch (e: Exception) {
            // Discards the partial write before the error is rethrown.
            file.failWrite(stream)
            throw e
        }
    }

    /** Reads the legacy tables with the old library's schema (versions 2 and 3), as app/reader/LegacyMigrator reads them. */
    private fun readLegacySnapshot(source: LegacyDatabaseFile): LegacyReaderSnapshot {
        val databaseFile = source.databaseFile
        // Opened read-only, and use closes the database however the block ends.
        return SQLiteDatabase.openDatabase(databaseFile.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            // The savepoint holds one read transaction, so every table is read from the same state.
            db.execSQL("SAVEPOINT legacy_reader_snapshot")
            try {
            val version = db.version
            // For example, version 2 or 3 is read, while 1 or 4 throws UnsupportedLegacySchema.
            if (version < 2 || version >= 4) {
                throw UnsupportedLegacySchema(version)
            }
            // Schema 2 used the short table names
            val coverTable = if (version == 2) "Cover" else "CoverInfo"
            val skuTable = if (version == 2) "Sku" else "SkuInfo"
            // Each query's cursor is closed by use after every row is mapped.
            fun <T> rows(sql: String, row: (android.database.Cursor) -> T): List<T> =
                db.rawQuery(sql, null).use { cursor -> buildList { while (cursor.moveToNext()) add(row(cursor)) } }
            LegacyReaderSnapshot(
                databaseFile.name + ":accepted:" + UUID.randomUUID(),
                version,
                rows("SELECT id,title,description,format,languages,offset,progressPercentage,addTimeInMillis,openTimeInMillis,isFavorite FROM BookInfo ORDER BY id") {
                    // Columns are read by their position in the SELECT; a NULL description becomes
                    // null and a non-zero isFavorite becomes true.
                    LegacyBookRow(it.getLong(0), it.getString(1), if (it.isNull(2)) null else it.getString(2), it.getLong(3), it.getString(4),
                        it.getLong(5), it.getInt(6), it.getLong(7), it.getLong(8), it.getInt(9) != 0)
                },
                rows("SELECT id,name FROM Author ORDER BY id") { LegacyAuthorRow(it.getLong(0), it.getString(1)) },
                rows("SELECT authorId,bookInfoId FROM AuthorToBook ORDER BY bookInfoId,authorId") { LegacyAuthorToBookRow(it.getLong(0), it.getLong(1)) },
                rows("SELECT id,filePath,bookInfoId FROM FileLocation ORDER BY id") { LegacyFileLocationRow(it.getLong(0), it.getString(1), it.getLong(2)) },
                rows("SELECT id,assetPath,bookInfoId FROM AssetLocation ORDER BY id") { LegacyAssetLocationRow(it.getLong(0), it.getString(1), it.getLong(2)) },
                rows("SELECT id,filePath,bookInfoId FROM " + coverTable + " ORDER BY id") { LegacyCoverRow(it.getLong(0), it.getString(1), it.getLong(2)) },
                rows("SELECT id FROM " + skuTable + " ORDER BY id") { LegacySkuRow(it.getString(0)) },
                rows("SELECT skuId,bookInfoId FROM SkuToBook ORDER BY bookInfoId,skuId") { LegacySkuToBookRow(it.getString(0), it.getLong(1)) },
                rows("SELECT id,bookInfoId,readingMode,duration,averageSpeed,timeInMillis FROM ReadingSession ORDER BY id") {
                    // A ReadingSession row may have no book, so bookInfoId can be null.
                    LegacyReadingSessionRow(it.getLong(0), if (it.isNull(1)) null else it.getLong(1), it.getLong(2), it.getLong(3), it.getInt(4), it.getLong(5))
                },
            )
            } finally {
                // Released even when reading throws, which ends the read transaction.
                db.execSQL("RELEASE SAVEPOINT legacy_reader_snapshot")
            }
        }
    }

    companion object {
        private const val INITIAL_COPY_COMPLETED = "legacy_reader_initial_copy_completed"
        private const val SOURCE_VERSION_FINGERPRINT = "legacy_reader_source_version_fingerprint"

        /** The app's repository, from its Koin graph. */
        fun getInstance(context: Context): ReaderRepository = GlobalContext.get().get()
    }
}
