/*
 * Holds one archive entry with its detected format and fully read bytes.
 */
package archive

import app.reader.document.SafeArchiveEntry
import reader.domain.model.PublicationFormat

internal data class ArchiveCandidate(
    val entry: SafeArchiveEntry,
    val format: PublicationFormat,
    val bytes: ByteArray
)
