/*
 * Keeps one publication's document as a JSON payload in publication_document, encoded and decoded
 * with kotlinx.serialization. Reading rebuilds the payload from SLICE-sized pieces fetched within
 * one read. Writing either inserts a new row with the encoded document or replaces only the
 * payload of an existing row.
 */
package com.aldario.ralvilin.reader.data.database

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import app.data.PublicationDocumentEntity
import app.data.PublicationSubstringQuery
import app.data.dao.EntityInsertAdapters
import app.manifest.PersistedPublicationDocument
import kotlinx.serialization.json.Json

/** Room DAO of publication_document: one stored document (JSON payload and plain text) a publication. */
internal interface PublicationDocumentDao {
    /** The stored document; null when none; IllegalArgumentException when its JSON can't be read. */
    suspend fun getDocument(publicationId: String): PersistedPublicationDocument?

    /** Replaces the document's JSON; the number of rows changed. */
    suspend fun updateDocumentJson(json: String, publicationId: String): Int

    /** Stores [entity] with [document] as its JSON payload. */
    suspend fun insert(entity: PublicationDocumentEntity, document: PersistedPublicationDocument)
}

internal class PublicationDocumentDao_Impl(private val __db: RoomDatabase) : PublicationDocumentDao {
    private val insertAdapter = EntityInsertAdapters(15)

    override suspend fun getDocument(publicationId: String): PersistedPublicationDocument? {
        // The payload is read in slices, so a large document never has to pass in one row.
        val json = performSuspending(__db, true, false) { connection ->
            val first = PublicationSubstringQuery(1, SLICE, 1, publicationId)(connection) ?: return@performSuspending null
            buildString {
                append(first)
                var chunk = first
                // A piece shorter than SLICE is the last one. A 1 200 000-character payload comes
                // back as 500 000, 500 000 and 200 000. One of exactly 1 000 000 needs a third
                // query, whose empty result stops the loop.
                while (chunk.length == SLICE) {
                    // The next piece starts at the length built so far plus one. orEmpty turns a
                    // null result into an empty piece, which ends the loop.
                    chunk = PublicationSubstringQuery(length + 1, SLICE, 1, publicationId)(connection).orEmpty()
                    append(chunk)
                }
            }
        } ?: return null
        // Decoding runs after the database call returns, so no connection is held while parsing.
        return Json.decodeFromString(PersistedPublicationDocument.serializer(), json)
    }

    override suspend fun updateDocumentJson(json: String, publicationId: String): Int = performSuspending(__db, false, true) { connection ->
        connection.prepare("UPDATE publication_document SET payload_json = ? WHERE publication_id = ?").use {
            it.bindText(1, json)
            it.bindText(2, publicationId)
            it.step()
        }
        // 0 means there is no document row for this publication.
        getTotalChangedRows(connection)
    }

    override suspend fun insert(entity: PublicationDocumentEntity, document: PersistedPublicationDocument) {
        // The entity's own payloadJson is replaced by this encoding.
        val json = Json.encodeToString(PersistedPublicationDocument.serializer(), document)
        performSuspending(__db, false, true) { insertAdapter.insert(it, entity.copy(payloadJson = json)) }
    }

    private companion object {
        const val SLICE = 500_000
    }
}
