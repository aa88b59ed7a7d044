/*
 * Opens an archive from a ByteReader and caps its input at 67108864 bytes on both paths. A
 * ReaderFileSource is checked by file length, opened as a ZipArchive over that file, and always
 * closed afterwards. Any other reader is read in full with a bounded read. Both archives get a
 * callback that checks for coroutine cancellation.
 */
package app.reader

import app.reader.document.ArchiveOpener
import app.reader.document.Archive
import app.reader.document.ByteReader
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.TooLarge
import kotlinx.coroutines.ensureActive
import java.io.File
import kotlin.coroutines.coroutineContext

class ArchiveSourceLoader(val file: File) : ArchiveOpener {
    override suspend fun open(source: ByteReader): Archive {
        // The context is captured here because coroutineContext can only be read from a suspend
        // function, and the archive callbacks are not suspend functions.
        val context = coroutineContext
        return when (source) {
            is ReaderFileSource -> try {
                if (source.file.length() > 67108864L) {
                    throw PublicationParseException(TooLarge("archive_source_bytes"))
                }
                ZipArchive(source.file, false) { context.ensureActive() }
            } finally {
                source.close()
            }
            else -> ZipArchive(
                source.readAllBounded(
                    maxBytes = 67108864,
                    limitCode = "archive_source_bytes"
                ),
                file
            ) { context.ensureActive() }
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
