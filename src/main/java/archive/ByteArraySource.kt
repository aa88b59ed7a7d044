/*
 * Serves an in-memory byte array as a ByteReader, returning successive chunks of at most maxBytes
 * and then empty arrays once exhausted.
 */
package archive

import app.reader.document.ByteReader

class ByteArraySource(
    private val bytes: ByteArray,
) : ByteReader {
    private var position = 0

    override suspend fun close() {
    }

    override suspend fun readChunk(maxBytes: Int): ByteArray {
        if (position >= bytes.size) {
            return ByteArray(0)
        }
        val end = minOf(bytes.size, position + maxBytes)
        // Each chunk is a fresh copy; position moves to its end.
        return bytes.copyOfRange(position, end).also { position = end }
    }
}
