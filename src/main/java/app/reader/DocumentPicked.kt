/*
 * Carries the Uri of a document the user picked, as a reader tag.
 */
package app.reader

import android.net.Uri

data class DocumentPicked(
  val uri: Uri
) : ReaderTag
