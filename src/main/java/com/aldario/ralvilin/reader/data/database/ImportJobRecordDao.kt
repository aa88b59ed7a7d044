/*
 * Persists import jobs, their commit manifests and the publication graph an import writes, using
 * hand-written SQL on raw SQLite connections inside Room's performSuspending and
 * performInTransactionSuspending. An import is committed in two calls. First, finishImport writes
 * the graph, updates the job already inserted by insertJob, and inserts the manifest, all in one
 * transaction. Later, importManifest compares the stored manifest with the one given, and only
 * when they match sets the publication from hidden to visible. Rows are mapped by column name
 * through the rows, text and long helpers.
 */
package com.aldario.ralvilin.reader.data.database

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.ImportCommitManifestEntity
import app.data.ImportJobEntity
import app.data.PublicationGraph
import app.data.PublicationSourceEntity
import app.data.dao.EntityInsertAdapters

/** Room DAO of the import tables (import_job, import_commit_manifest) and the graph an import writes. */
internal interface ImportJobRecordDao {
    suspend fun insertJob(job: ImportJobEntity)

    /** The number of rows changed. */
    suspend fun updateJob(job: ImportJobEntity): Int

    /**
     * Null when no job has this id.
     */
    suspend fun selectImportJob(id: String): ImportJobEntity?

    suspend fun selectManifest(jobId: String): ImportCommitManifestEntity?

    /** The jobs neither committed nor cancelled, oldest change first. */
    suspend fun selectPendingImportJobs(): List<ImportJobEntity>

    /**
     * Sorted by kind. A publication without sources gives an empty list.
     */
    suspend fun getSourcesForPublication(publicationId: String): List<PublicationSourceEntity>

    /** The document version of a publication, hidden or visible; null when there is none. */
    suspend fun findPublication(id: String): String?

    /** One transaction: the (hidden) publication graph, the job's prepared state, its manifest. */
    suspend fun finishImport(job: ImportJobEntity, graph: PublicationGraph, manifest: ImportCommitManifestEntity)

    /** Makes the manifest's publication visible when [manifest] is the one stored for [jobId]; its id, else null. */
    suspend fun importManifest(jobId: String, manifest: ImportCommitManifestEntity, nowMs: Long): String?
}

/** The SQL is the tree's own where it has it (app/data/ReaderQuery, app/data/dao2/QueryRunner, app/data ImportJob update). */
internal class ImportJobRecordDao_Impl(private val __db: RoomDatabase) : ImportJobRecordDao {
    private val jobAdapter = EntityInsertAdapters(13)
    private val publicationAdapter = EntityInsertAdapters(20)
    private val languageAdapter = EntityInsertAdapters(21)
    private val contributorAdapter = EntityInsertAdapters(22)
    private val sourceAdapter = EntityInsertAdapters(23)
    private val linkAdapter = EntityInsertAdapters(24)
    private val manifestAdapter = EntityInsertAdapters(27)

    override suspend fun insertJob(job: ImportJobEntity) = performSuspending(__db, false, true) { jobAdapter.insert(it, job) }

    /**
     * Binds the eight text fields at positions 1 to 8 in SET order, using NULL for a null field.
     * The two timestamps go at 9 and 10, and the id again at 11 for the WHERE, so the id is
     * rewritten with its own value.
     */
    override suspend fun updateJob(job: ImportJobEntity): Int = performSuspending(__db, false, true) { connection ->
        connection.prepare(
            "UPDATE OR ABORT `import_job` SET `id` = ?,`staging_key` = ?,`phase` = ?,`status` = ?,`content_sha256` = ?,`prepared_file_state` = ?,`publication_id` = ?,`error_code` = ?,`created_at_ms` = ?,`updated_at_ms` = ? WHERE `id` = ?"
        ).use { s ->
            listOf(job.id, job.stagingKey, job.phase, job.status, job.contentSha256, job.preparedFileState, job.publicationId, job.errorCode)
                .forEachIndexed { i, v -> if (v == null) s.bindNull(i + 1) else s.bindText(i + 1, v) }
            s.bindLong(9, job.createdAtMs)
            s.bindLong(10, job.updatedAtMs)
            s.bindText(11, job.id)
            s.step()
        }
        // Counts the rows changed by the last statement on this connection, so it must come right
        // after the step. 0 means no job had this id.
        getTotalChangedRows(connection)
    }

    override suspend fun selectImportJob(id: String): ImportJobEntity? = performSuspending(__db, true, false) {
        it.rows("SELECT * FROM import_job WHERE id = ?", id, ::job).firstOrNull()
    }

    override suspend fun selectManifest(jobId: String): ImportCommitManifestEntity? = performSuspending(__db, true, false) {
        it.manifest(jobId)
    }

    override suspend fun selectPendingImportJobs(): List<ImportJobEntity> = performSuspending(__db, true, false) {
        // A job drops out once its phase is 'committed' or its status is 'cancelled'. Equal
        // updated_at_ms values are ordered by id, so the order is the same on every call.
        it.rows("SELECT * FROM import_job WHERE phase != 'committed' AND status != 'cancelled' ORDER BY updated_at_ms, id", null, ::job)
    }

    override suspend fun getSourcesForPublication(publicationId: String): List<PublicationSourceEntity> = performSuspending(__db, true, false) {
        // The optional columns are read without !!, so they stay null where the row holds NULL.
        it.rows("SELECT * FROM publication_source WHERE publication_id = ? ORDER BY kind", publicationId) { s ->
            PublicationSourceEntity(s.text("id")!!, s.text("publication_id")!!, s.text("kind")!!, s.text("ownership")!!,
                s.text("managed_key"), s.text("legacy_reference"), s.text("content_sha256"), s.long("size_bytes"), s.text("source_fingerprint"))
        }
    }

    override suspend fun findPublication(id: String): String? = performSuspending(__db, true, false) {
        it.rows("SELECT document_version FROM publication WHERE id = ?", id) { s -> s.getText(0) }.firstOrNull()
    }

    override suspend fun finishImport(job: ImportJobEntity, graph: PublicationGraph, manifest: ImportCommitManifestEntity) =
        performInTransactionSuspending(__db) {
            // The graph goes first: the job row and the manifest both refer to the publication.
            performSuspending(__db, false, true) { connection ->
                publicationAdapter.insert(connection, graph.publication)
                graph.languages.forEach { languageAdapter.insert(connection, it) }
                graph.contributors.forEach { contributorAdapter.insert(connection, it) }
                graph.sources.forEach { sourceAdapter.insert(connection, it) }
                graph.links.forEach { linkAdapter.insert(connection, it) }
            }
            // check throws IllegalStateException when the update changes no row. Because this runs
            // inside the transaction, the publication, languages, contributors, sources and links
            // just written are rolled back with it.
            check(updateJob(job) == 1) { "Import job not found" }
            // The manifest is written last, so a failure here also undoes the graph and the job
            // update. A stored manifest therefore means all of the prepared state is present.
            performSuspending(__db, false, true) { manifestAdapter.insert(it, manifest) }
        }

    override suspend fun importManifest(jobId: String, manifest: ImportCommitManifestEntity, nowMs: Long): String? =
        performInTransactionSuspending(__db) {
            performSuspending(__db, false, true) { connection ->
                if (connection.manifest(jobId) != manifest) return@performSuspending null
                // Only a hidden row is changed. A repeated call updates nothing but still returns
                // the publication id, as it also does when no publication has that id.
                connection.prepare("UPDATE publication SET visibility = 'visible' WHERE id = ? AND visibility = 'hidden'").use {
                    it.bindText(1, manifest.publicationId)
                    it.step()
                }
                manifest.publicationId
            }
        }

    /**
     * The first manifest row for the job, or null when there is none.
     */
    private fun SQLiteConnection.manifest(jobId: String): ImportCommitManifestEntity? =
        rows("SELECT * FROM import_commit_manifest WHERE job_id = ?", jobId) { s ->
            ImportCommitManifestEntity(s.text("job_id")!!, s.text("manifest_key")!!, s.text("manifest_sha256")!!,
                s.text("content_sha256")!!, s.text("staging_key")!!, s.text("publication_id")!!, s.text("document_version")!!)
        }.firstOrNull()

    /**
     * The columns read with !! must not be NULL, or a NullPointerException is thrown. The nullable
     * fields keep NULL as null.
     */
    private fun job(s: SQLiteStatement) = ImportJobEntity(
        s.text("id")!!, s.text("staging_key")!!, s.text("phase")!!, s.text("status")!!, s.text("content_sha256"),
        s.text("prepared_file_state"), s.text("publication_id"), s.text("error_code"), s.long("created_at_ms")!!, s.long("updated_at_ms")!!,
    )
}
