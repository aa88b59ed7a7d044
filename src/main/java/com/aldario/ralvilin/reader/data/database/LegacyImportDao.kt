/*
 * Writes and looks up the rows of the legacy-book migration through two DAO interfaces that one
 * class implements on the same database. actual finds the migration job already stored for a pair
 * of source fingerprint and legacy book id. insert adds legacy reading sessions in one write
 * transaction. insertGraph stores one book's publication graph, its job and all its id mappings in
 * a single transaction, so a book is written either completely or not at all.
 */
package com.aldario.ralvilin.reader.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.data.LegacyIdMappingEntity
import app.data.LegacyReadingSessionEntity
import app.data.MigrationJobEntity
import app.data.PublicationGraph
import app.data.dao.EntityInsertAdapters

/** Room DAO of the legacy migration's own rows: its jobs by source and legacy book, and the legacy reading sessions. */
internal interface LegacyImportDao {
    /** The job already written for [legacyBookId] of the legacy source [sourceFingerprint]; null when none. */
    suspend fun actual(sourceFingerprint: String, legacyBookId: Long): MigrationJobEntity?

    /** Inserts each session unless its (source, session id) is stored; the row id of each, -1 where it was not inserted. */
    suspend fun insert(sessions: List<LegacyReadingSessionEntity>): List<Long>
}

/** Room DAO of one migrated legacy book: its publication graph, job and id mappings written together. */
internal interface BookImportDao {
    /**
     * mappings and sessions are both id-mapping rows. They are written through the same adapter,
     * with mappings first.
     */
    suspend fun insertGraph(job: MigrationJobEntity, graph: PublicationGraph, mappings: List<LegacyIdMappingEntity>, sessions: List<LegacyIdMappingEntity>)
}

internal class LegacyImportDao_Impl(private val __db: RoomDatabase) : LegacyImportDao, BookImportDao {
    private val sessionAdapter = EntityInsertAdapters(14)
    private val mappingAdapter = EntityInsertAdapters(17)
    private val publicationAdapter = EntityInsertAdapters(20)
    private val languageAdapter = EntityInsertAdapters(21)
    private val contributorAdapter = EntityInsertAdapters(22)
    private val sourceAdapter = EntityInsertAdapters(23)
    private val linkAdapter = EntityInsertAdapters(24)
    private val jobAdapter = EntityInsertAdapters(28)

    override suspend fun actual(sourceFingerprint: String, legacyBookId: Long): MigrationJobEntity? = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT * FROM migration_job WHERE legacy_source_fingerprint = ? AND legacy_book_id = ?").use { s ->
            s.bindText(1, sourceFingerprint)
            s.bindLong(2, legacyBookId)
            // Only the first matching row is read. No row gives null.
            if (s.step()) job(s) else null
        }
    }

    /**
     * All sessions go in one write transaction. The result has one id per input session, in the
     * same order, and an empty list gives an empty result.
     */
    override suspend fun insert(sessions: List<LegacyReadingSessionEntity>): List<Long> = performSuspending(__db, false, true) { connection ->
        sessions.map { sessionAdapter.insertAndReturnId(connection, it) }
    }

    override suspend fun insertGraph(job: MigrationJobEntity, graph: PublicationGraph, mappings: List<LegacyIdMappingEntity>, sessions: List<LegacyIdMappingEntity>) =
        performInTransactionSuspending(__db) {
            // The graph goes first: the job refers to the publication and the mappings to the job.
            performSuspending(__db, false, true) { connection ->
                publicationAdapter.insert(connection, graph.publication)
                graph.languages.forEach { languageAdapter.insert(connection, it) }
                graph.contributors.forEach { contributorAdapter.insert(connection, it) }
                graph.sources.forEach { sourceAdapter.insert(connection, it) }
                graph.links.forEach { linkAdapter.insert(connection, it) }
                // An exception at any insert here rolls back everything written for this book.
                jobAdapter.insert(connection, job)
                (mappings + sessions).forEach { mappingAdapter.insert(connection, it) }
            }
        }

    /**
     * The three readiness flags are integer columns where any nonzero value means true. The
     * progress percentage is narrowed with toInt.
     */
    private fun job(s: SQLiteStatement) = MigrationJobEntity(
        s.text("id")!!, s.text("legacy_source_fingerprint")!!, s.long("legacy_book_id")!!, s.text("publication_id")!!, s.text("state")!!,
        s.long("db_ready") != 0L, s.long("files_ready") != 0L, s.long("locator_ready") != 0L, s.long("legacy_offset")!!,
        s.long("legacy_progress_percentage")!!.toInt(), s.text("error_code"), s.long("created_at_ms")!!, s.long("updated_at_ms")!!,
    )
}
