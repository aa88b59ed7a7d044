/*
 * Reads publications and their ordered child rows with hand-written SELECTs. Every query goes
 * through the rows helper, which prepares the statement, binds at most one text argument, collects
 * all rows and closes the statement. The text and long helpers read columns by name and turn NULL
 * into null. getById and observeAll return only publications whose visibility is 'visible'. The
 * child-row queries accept any publication id, hidden or not.
 */
package com.aldario.ralvilin.reader.data.database

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.ContributorEntity
import app.data.PublicationEntity
import app.data.PublicationLanguageEntity
import app.data.PublicationLinkEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of the publication table and its child rows (languages, contributors, links). */
internal interface PublicationRecordDao {
    /** A visible publication by id; null when none. */
    suspend fun getById(id: String): PublicationEntity?

    /** The visible publications, newest first; emits again whenever the table changes. */
    fun observeAll(): Flow<List<PublicationEntity>>

    /**
     * Rows come in ordinal order. A publication with no languages gives an empty list.
     */
    suspend fun getLanguages(publicationId: String): List<PublicationLanguageEntity>

    suspend fun getContributors(publicationId: String): List<ContributorEntity>

    suspend fun getLinks(publicationId: String): List<PublicationLinkEntity>
}

/** The SQL is the tree's own for these queries (app/data/ReaderQuery kinds 1, 3, 4, 6; app/data/dao2/QueryRunner kind 24). */
internal class PublicationRecordDao_Impl(private val __db: RoomDatabase) : PublicationRecordDao {
    /**
     * A hidden publication gives null, just as a missing one does.
     */
    override suspend fun getById(id: String): PublicationEntity? = performSuspending(__db, true, false) {
        it.rows("SELECT * FROM publication WHERE id = ? AND visibility = 'visible'", id, ::publication).firstOrNull()
    }

    /**
     * The flow watches only the publication table, so any change there reruns the query, including
     * importManifest switching a row to 'visible'. Equal added_at_ms values are ordered by id.
     */
    override fun observeAll(): Flow<List<PublicationEntity>> = createFlow(__db, false, arrayOf("publication")) {
        it.rows("SELECT * FROM publication WHERE visibility = 'visible' ORDER BY added_at_ms DESC, id", null, ::publication)
    }

    override suspend fun getLanguages(publicationId: String): List<PublicationLanguageEntity> = performSuspending(__db, true, false) {
        it.rows("SELECT * FROM publication_language WHERE publication_id = ? ORDER BY ordinal", publicationId) { s ->
            PublicationLanguageEntity(s.text("publication_id")!!, s.long("ordinal")!!.toInt(), s.text("language_tag")!!)
        }
    }

    override suspend fun getContributors(publicationId: String): List<ContributorEntity> = performSuspending(__db, true, false) {
        it.rows("SELECT * FROM contributor WHERE publication_id = ? ORDER BY ordinal", publicationId) { s ->
            ContributorEntity(s.text("id")!!, s.text("publication_id")!!, s.long("ordinal")!!.toInt(), s.text("name")!!,
                s.text("role")!!, s.text("sort_name"), s.text("identifier"))
        }
    }

    override suspend fun getLinks(publicationId: String): List<PublicationLinkEntity> = performSuspending(__db, true, false) {
        // Only id, publication_id, ordinal and relation are required. The other link fields may be
        // null.
        it.rows("SELECT * FROM publication_link WHERE publication_id = ? ORDER BY ordinal", publicationId) { s ->
            PublicationLinkEntity(s.text("id")!!, s.text("publication_id")!!, s.long("ordinal")!!.toInt(), s.text("relation")!!,
                s.text("resource_id"), s.text("source_id"), s.text("href"), s.text("media_type"), s.text("title"), s.text("properties"))
        }
    }

    /**
     * favorite is an integer column where any nonzero value means true. Columns read with !! throw
     * NullPointerException when they hold NULL.
     */
    private fun publication(s: SQLiteStatement) = PublicationEntity(
        s.text("id")!!, s.text("title")!!, s.text("subtitle"), s.text("description"), s.text("format")!!,
        s.text("publisher"), s.text("source_identifier"), s.text("cover_resource_id"), s.text("document_version")!!,
        s.long("added_at_ms")!!, s.long("last_opened_at_ms"), s.long("favorite") != 0L, s.text("visibility")!!,
    )
}

/** Runs [sql] with the one text argument [arg] (none when null) and maps every row. */
internal fun <T> SQLiteConnection.rows(sql: String, arg: String?, map: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { s ->
        if (arg != null) s.bindText(1, arg)
        // use closes the statement even when map throws, and a query with no rows gives an empty
        // list. arg can only fill placeholder 1, so a query without a placeholder is given null.
        buildList { while (s.step()) add(map(s)) }
    }

/**
 * getColumnIndexOrThrow throws for a column name the result lacks, so a misspelled name fails at
 * once instead of reading another column.
 */
internal fun SQLiteStatement.text(column: String): String? =
    getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getText(it) }

/**
 * Callers add !! for required columns and compare flag columns against 0L.
 */
internal fun SQLiteStatement.long(column: String): Long? =
    getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getLong(it) }
