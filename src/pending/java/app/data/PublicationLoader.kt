/*
 * Converts a publication between one whole JSON payload and a split form: a small header document
 * with its windows removed, plus numbered text chunks for each window. toPublication and
 * buildPublication produce the split form. loadWindows checks that the stored window and chunk
 * numbering has no gaps, then decodes each window again. loadPersisted prefers a stored header and
 * falls back to a plain payload, which it saves again before returning it without windows.
 * readDocument assembles long text from fixed 65,536-character reads under a total size budget.
 */
package app.data

import app.manifest.PersistedPublicationDocument
import app.reader.document.ContentWindow
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.TooLarge
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal object PublicationLoader {
    /**
     * The entity comes back unchanged with no chunks when it already has a header, or when its
     * payload fails to decode, which kotlinx.serialization reports as an IllegalArgumentException
     * subtype.
     */
    fun toPublication(entity: PublicationDocumentEntity): IndexedPublicationDocument {
        if (entity.headerJson != null) {
            return IndexedPublicationDocument(entity, emptyList())
        }
        val persisted = try {
            Json.decodeFromString(
                PersistedPublicationDocument.serializer(),
                entity.payloadJson,
            )
        } catch (e: IllegalArgumentException) {
            return IndexedPublicationDocument(entity, emptyList())
        }
        return buildPublication(entity, persisted)
    }

    fun buildPublication(
        entity: PublicationDocumentEntity,
        persisted: PersistedPublicationDocument,
    ): IndexedPublicationDocument {
        val publicationId = entity.publicationId
        val windows = persisted.windows
        // The header records the window count so that loadWindows can detect lost windows, and it
        // leaves the windows out so that it stays small.
        val header = Json.encodeToString(
            PersistedPublicationDocument.serializer(),
            persisted.copy(
                windows = emptyList(),
                indexedWindowCount = windows.size,
            ),
        )
        // The limit counts UTF-16 code units, because String.length measures those.
        if (header.length > 262_144) {
            throw PublicationParseException(TooLarge("publication_header"))
        }

        val chunks = mutableListOf<PublicationContentChunkEntity>()
        // Each window is encoded on its own and cut into 32,768-unit chunks, so a 70,000-unit
        // window becomes chunks 0, 1 and 2 of 32,768, 32,768 and 4,464 units.
        windows.forEachIndexed { windowIndex, window ->
            val payload = Json.encodeToString(ContentWindow.serializer(), window)
                .chunkByUtf16(32_768)
            payload.forEachIndexed { chunkIndex, value ->
                chunks += PublicationContentChunkEntity(
                    publicationId = publicationId,
                    windowIndex = windowIndex,
                    chunkIndex = chunkIndex,
                    payload = value,
                )
            }
        }

        // The header entity keeps the plain text, but its payload is emptied because the content
        // now lives in the chunks.
        return IndexedPublicationDocument(
            header = PublicationDocumentEntity(
                publicationId = publicationId,
                schemaVersion = entity.schemaVersion,
                payloadJson = "",
                plainText = entity.plainText,
                headerJson = header,
            ),
            chunks = chunks,
        )
    }

    suspend fun loadWindows(dao: ImportJobDao, publicationId: String): PersistedPublicationDocument? {
        val document = dao.persistedDocument(publicationId) ?: return null
        val indices = dao.publicationWindowIndices(publicationId)
        // When the header records no count, this check is skipped.
        document.indexedWindowCount?.let { count ->
            require(indices.size == count) { "Publication has missing windows" }
        }
        // Indices must run exactly 0, 1, 2… in the order returned, so [0, 2] fails at position 1.
        indices.forEachIndexed { expected, index ->
            require(expected == index) { "Publication window indices are incomplete" }
        }
        val windows = buildList(indices.size) {
            indices.forEach { index ->
                coroutineContext.ensureActive()
                val chunks = dao.publicationWindowChunks(publicationId, index)
                // Chunk numbers must also run from 0 with no gaps before the pieces are joined
                // back into one window's JSON.
                chunks.forEachIndexed { expected, chunk ->
                    require(expected == chunk.chunkIndex) { "Publication window has missing chunks" }
                }
                add(
                    Json.decodeFromString(
                        ContentWindow.serializer(),
                        chunks.joinToString(separator = "") { it.payload },
                    ),
                )
            }
        }
        // The count is cleared because the windows are now held in the document itself.
        return document.copy(windows = windows, indexedWindowCount = null)
    }

    suspend fun loadPersisted(dao: ImportJobDao, publicationId: String): PersistedPublicationDocument? {
        // Because the serializer is nullable, a stored header of JSON null yields null.
        dao.publicationHeader(publicationId)?.let { json ->
            return Json.decodeFromString(PersistedPublicationDocument.serializer().nullable, json)
        }
        val json = dao.publicationPayload(publicationId) ?: return null
        val imported = Json.decodeFromString(PersistedPublicationDocument.serializer(), json)
        // The payload is saved again together with its plain text, and missing text is stored as
        // an empty string.
        dao.savePublication(
            PublicationDocumentEntity(
                publicationId = publicationId,
                schemaVersion = imported.schemaVersion,
                payloadJson = json,
                plainText = dao.readPublicationText(publicationId) ?: "",
            ),
        )
        // The result has the same shape as a header: no windows, only their count.
        return imported.copy(windows = emptyList(), indexedWindowCount = imported.windows.size)
    }

    suspend fun readDocument(length: Int, read: suspend (Int, Int) -> String?): String {
        // The budget is 134,217,728 characters, and a zero length returns at once without calling
        // read.
        require(length in 0..134_217_728) { "Publication cache exceeds its text budget" }
        if (length == 0) return ""
        val output = StringBuilder(minOf(length, 65_536))
        // Read positions are 1-based.
        var start = 1
        // The start advances by 65,536 each time, whatever size the chunk had, so a length of
        // 100,000 makes reads at 1 and 65,537.
        while (start <= length) {
            coroutineContext.ensureActive()
            val chunk = read(start, 65_536).orEmpty()
            // An empty read before the length is reached throws an IllegalStateException instead
            // of looping forever.
            check(chunk.isNotEmpty()) { "Publication document ended before its declared length" }
            require(output.length.toLong() + chunk.length <= 134_217_728L) {
                "Publication cache exceeds its text budget"
            }
            output.append(chunk)
            start += 65_536
        }
        return output.toString()
    }

    suspend fun fetchPersisted(dao: ImportJobDao, publicationId: String): PersistedPublicationDocument? =
        dao.getPersistedDocument(publicationId)

    suspend fun getPublicationText(dao: ImportJobDao, publicationId: String): String? {
        // Without a header, the raw payload is returned as it is; with one, the stored document is
        // encoded back to JSON.
        if (dao.publicationHeader(publicationId) == null) {
            return dao.publicationPayload(publicationId)
        }
        val document = fetchPersisted(dao, publicationId) ?: return null
        return Json.encodeToString(PersistedPublicationDocument.serializer(), document)
    }

    /**
     * Cuts the string into pieces of at most maxUnits UTF-16 units, and an empty string gives no
     * pieces.
     */
    private fun String.chunkByUtf16(maxUnits: Int): List<String> {
        val chunks = mutableListOf<String>()
        var start = 0
        while (start < length) {
            var end = minOf(start + maxUnits, length)
            // Keep a surrogate pair within one chunk.
            if (
                end < length &&
                this[end - 1].isHighSurrogate() &&
                this[end].isLowSurrogate()
            ) {
                // Stepping back one unit moves the whole surrogate pair into the next chunk, so
                // that chunk holds maxUnits - 1 units.
                end--
            }
            chunks += substring(start, end)
            start = end
        }
        return chunks
    }
}
