package app.reader

import app.reader.document.Closeable2
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal class ArchiveFileReader(
    archiveFile: File
) : ArchiveSource, Closeable2 {

    override val file: File = archiveFile

    /**
     * The stream is opened as soon as the reader is constructed and stays open until close() is
     * called.
     */
    private val stream = FileInputStream(archiveFile)


    override suspend fun close() {
        stream.close()
    }

    override fun rewind() {
        // Moving the channel position also moves the stream, so the next readBytes starts from
        // byte 0.
        stream.channel.position(0)
    }

    override suspend fun readBytes(size: Int): ByteArray {
        coroutineContext.ensureActive()
        val b = ByteArray(size)
        val read = stream.read(b)
        // At end of file this returns an empty array. A short read is trimmed, so the result
        // length is always the number of bytes actually read.
        if (read < 0) return byteArrayOf()
        return b.copyOf(read)
    }
}
