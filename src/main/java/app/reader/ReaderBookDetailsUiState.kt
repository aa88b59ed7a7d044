/*
 * Holds the book details, an optional cover bitmap and flags for a reader book details screen.
 */
package app.reader

import android.graphics.Bitmap
import kv.ContentDetails

data class ReaderBookDetailsUiState(
    val details: ContentDetails,
    val cover: Bitmap?,
    val progressLoaded: Boolean,
    val canDelete: Boolean,
    val showEmbeddedAppBar: Boolean
)
