package app.reader

import app.reader.document.ByteReader
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [ByteReader] backed by an [InputStream]; all stream work runs on [Dispatchers.IO].
 */
class DataRestoringDialogState(private val stream: InputStream) : ByteReader {
    /** Set to true once [readAll] has drained the stream. */
    private var closed = false

    /**
     * Drains the stream, then closes it.
     * Does nothing if [closed] is already true.
     */
    override suspend fun close() {
        // The closed check and the flag update run on the IO dispatcher, in the same block as the
        // read.
        withContext(Dispatchers.IO) {
            if (closed) return@withContext
            // use closes the stream even when readBytes throws; in that case closed stays false.
            stream.use { input -> input.readBytes() }
            closed = true
        }
    }

    /**
     * Allocates a fresh buffer of maxLen bytes on each call; maxLen must not be negative.
     */
    override suspend fun readChunk(maxLen: Int): ByteArray = withContext(Dispatchers.IO) {
        // An empty array when the stream is closed or the underlying InputStream returns -1 (EOF).
        if (closed) { ByteArray(0) } else {
            val ba = ByteArray(maxLen)
            val n = stream.read(ba, 0, ba.size)
            // Only the n bytes read are returned.
            if (n < 0) ByteArray(0) else ba.copyOf(n)
        }
    }
}
