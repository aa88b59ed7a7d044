/*
 * A session's document is loading, failed, or ready, and a ready document may be null.
 */
package app.reader

import app.reader.chapters.ReadingDocumentUiModel

/** Loading state of the session's document. */
sealed interface DocumentState

object DocumentLoading : DocumentState

object DocumentFailed : DocumentState

data class DocumentReady(val document: ReadingDocumentUiModel?) : DocumentState
