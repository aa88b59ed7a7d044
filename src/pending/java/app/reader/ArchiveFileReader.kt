/*
 * Reads a file as byte chunks that can restart from the beginning. One FileInputStream is opened
 * at construction and is shared by readChunk, reset and close.
 */
package app.reader

import app.reader.document.ResettableByteReader
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal class ArchiveFileReader(
    private val archiveFile: File
) : ReaderFileSource, ResettableByteReader {

    override fun getFile(): File = archiveFile

    private val stream = FileInputStream(archiveFile)


    override suspend fun close() {
        stream.close()
    }

    override fun reset() {
        // Moving the channel position also moves the stream, so the next readChunk starts from
        // byte 0.
        stream.channel.position(0)
    }

    override suspend fun readChunk(size: Int): ByteArray {
        coroutineContext.ensureActive()
        val b = ByteArray(size)
        val read = stream.read(b)
        // A negative count means end of file and returns an empty array. Otherwise the buffer is
        // trimmed to the bytes actually read, which may be fewer than size.
        if (read < 0) return byteArrayOf()
        return b.copyOf(read)
    }
}
