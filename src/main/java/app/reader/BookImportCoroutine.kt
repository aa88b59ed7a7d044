/*
 * Imports a document from a content URI. It reads the display name and size through two
 * content-resolver queries, registers the URI with safDocuments to get a handle, runs the durable
 * import with that handle, and maps the flow outcome to a Callback result. The handle is released
 * in finally, so it is freed whether the import returns, throws or is cancelled. Only a Completed
 * outcome calls bumpVersion.
 */
package app.reader

import android.net.Uri
import android.provider.OpenableColumns
import app.events.ImportProgressSink
import app.flow.internal.Cancelled
import app.flow.internal.Completed
import app.flow.internal.DuplicateDecisionRequired
import app.flow.internal.Failed
import app.flow.internal.OpenExisting
import app.flow.internal.Pending
import app.publish.Callback
import app.publish.CancelledResult
import app.publish.CompletedResult
import app.publish.DuplicateResult
import app.publish.FailedResult
import app.publish.PendingResult
import com.ralvilin.alexander.ralvilin.R
import importing.DuplicateDecision
import reader.domain.model.CoverPlaceholderStyle
import reader.domain.model.PublicationFormat

suspend fun importBook(
    pendingIntent: AppContainerImpl,
    latLon: Uri,
    logIntent: CoverPlaceholderStyle?,
    sensitivity: DuplicateDecision?,
    map: ImportProgressSink,
): Callback {
    val contentResolver = pendingIntent.context.contentResolver

    // The name falls back in order: first the DISPLAY_NAME of the first row, then the text after
    // the last '/' of the URI's last path segment, then a string resource. A missing column or an
    // empty cursor yields null and moves on to the next fallback.
    val name = contentResolver.query(latLon, null, null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

        if (nameIndex < 0 || !cursor.moveToFirst()) {
            null
        } else {
            cursor.getString(nameIndex)
        }
    }
        ?: latLon
            .lastPathSegment
            ?.substringAfterLast('/')
        ?: pendingIntent.context.getString(R.string.reader_import_book_fallback)

    // Size stays null when there is no cursor, no SIZE column or no row, and register receives
    // that null unchanged.
    val size = contentResolver.query(latLon, null, null, null, null)?.use { cursor ->
        val idx = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (idx < 0 || !cursor.moveToFirst()) null else cursor.getLong(idx)
    }

    val handle = pendingIntent.safDocuments.register(latLon, name, size)
    try {
        // When no placeholder style is passed, one is picked at random from all
        // CoverPlaceholderStyle entries.
        val flowResult = pendingIntent.durableImport.runImport(
            handle,
            sensitivity,
            map,
            logIntent ?: CoverPlaceholderStyle.entries.random(),
        )
        // OpenExisting reads the format from the locator store and falls back to PLAIN_TEXT when
        // the publication or its metadata is missing.
        return when (flowResult) {
            is Completed -> {
                pendingIntent.bumpVersion()
                CompletedResult(
                    id = flowResult.publicationId,
                    format = flowResult.format,
                    createdNewPublication = true,
                )
            }
            is OpenExisting -> CompletedResult(
                id = flowResult.publicationId,
                format = pendingIntent.locatorStore.getPublication(flowResult.publicationId)?.metadata?.format
                    ?: PublicationFormat.PLAIN_TEXT,
                createdNewPublication = false,
            )
            is DuplicateDecisionRequired -> DuplicateResult(
                flowResult.assessment.existing.publicationId,
            )
            is Failed -> FailedResult(flowResult.error)
            Pending -> PendingResult
            Cancelled -> CancelledResult
        }
    } finally {
        pendingIntent.safDocuments.releaseHandle(handle)
    }
}
