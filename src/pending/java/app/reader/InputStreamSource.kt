/*
 * Adapts a blocking InputStream to ByteReader, returning at most maxBytes per call and an empty
 * array at end of stream.
 */
package app.reader

import app.reader.document.ByteReader
import java.io.InputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal class InputStreamSource(
    private val inputStream: InputStream,
) : ByteReader {
    override suspend fun read(maxBytes: Int): ByteArray {
        require(maxBytes > 0)
        // Cancellation is checked only before the read; the blocking read itself is not
        // interrupted.
        coroutineContext.ensureActive()
        val buffer = ByteArray(maxBytes)
        val read = inputStream.read(buffer)
        return if (read < 0) {
            ByteArray(0)
        } else if (read == buffer.size) {
            buffer
        } else {
            buffer.copyOf(read)
        }
    }

    override suspend fun close() {
        inputStream.close()
    }
}
