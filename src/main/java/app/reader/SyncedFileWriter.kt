/*
 * Streams bytes into a file that is opened and truncated at construction, then either syncs and
 * closes it or closes and deletes it; write throws IllegalStateException after either.
 */
package app.reader

import java.io.File
import java.io.FileOutputStream

class SyncedFileWriter(
    private val file: File,
) {
    private val stream: FileOutputStream = FileOutputStream(file)
    private var closed = false

    fun write(bytes: ByteArray) {
        check(!closed)
        stream.write(bytes)
    }

    fun flushAndClose() {
        if (closed) {
            return
        }
        stream.flush()
        // sync forces the written bytes onto the storage device before the stream is closed.
        stream.fd.sync()
        stream.close()
        closed = true
    }

    /** Drops the partial copy: the stream is closed and the file deleted. */
    fun discard() {
        if (!closed) {
            stream.close()
            closed = true
        }
        file.delete()
    }
}
