/*
 * Maps picked content uris to random handle ids, so an import refers to a document only by its
 * handle. register stores the uri and returns a handle with cleaned hints, openInputStream looks
 * the uri up and opens it, and releaseHandle forgets it. A released or unknown handle fails as a
 * permission error.
 */
package app.reader

import android.content.Context
import android.net.Uri
import app.reader.document.ByteReader
import app.reader.document.DocumentSourceOpener
import app.reader.document.ExternalDocumentHandle
import app.reader.document.ExternalDocumentHandleId
import com.aldario.ralvilin.reader.ports.ExternalDocumentAccessException
import document.DocumentFailure
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The documents the user picked (Storage Access Framework uris), each under a handle while its
 * import runs; the import reads them through [openInputStream].
 */
class SafDocuments(private val context: Context) : DocumentSourceOpener {
    private val uris = ConcurrentHashMap<ExternalDocumentHandleId, Uri>()

    fun register(uri: Uri, displayName: String, sizeBytes: Long?): ExternalDocumentHandle {
        // A blank media type or a negative size becomes null rather than a misleading hint.
        val handle = ExternalDocumentHandle(
            id = ExternalDocumentHandleId(UUID.randomUUID().toString()),
            displayName = displayName,
            mediaTypeHint = context.contentResolver.getType(uri)?.takeIf { it.isNotBlank() },
            sizeHintBytes = sizeBytes?.takeIf { it >= 0 },
        )
        uris[handle.id] = uri
        return handle
    }

    fun releaseHandle(handle: ExternalDocumentHandle) {
        uris.remove(handle.id)
    }

    override suspend fun openInputStream(handle: ExternalDocumentHandle): ByteReader {
        val uri = uris[handle.id] ?: throw ExternalDocumentAccessException(DocumentFailure.PERMISSION)
        // Security and I/O failures, and a resolver that returns no stream, all become
        // ExternalDocumentAccessException with the matching failure kind.
        val stream = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: SecurityException) {
            throw ExternalDocumentAccessException(DocumentFailure.PERMISSION, e)
        } catch (e: IOException) {
            throw ExternalDocumentAccessException(DocumentFailure.I_O, e)
        } ?: throw ExternalDocumentAccessException(DocumentFailure.I_O)
        return DataRestoringDialogState(stream)
    }
}
