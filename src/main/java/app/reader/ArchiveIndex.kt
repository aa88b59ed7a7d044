/*
 * Holds the list of archive entries that make up one index.
 */
package app.reader

import app.reader.document.SafeArchiveEntry

data class ArchiveIndex(
  val entries: List<SafeArchiveEntry>
)
