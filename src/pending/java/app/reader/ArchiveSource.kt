/*
 * An ArchiveOpener whose open returns an ArchiveSourceReader constructed around this instance.
 */
package app.reader

import app.reader.document.Archive
import app.reader.document.ArchiveOpener
import app.reader.document.ByteReader

internal class ArchiveSource(
    private val archive: Archive,
) : ArchiveOpener {
    override suspend fun open(sourceFile: ByteReader): ArchiveReader = ArchiveSourceReader(this)
}
