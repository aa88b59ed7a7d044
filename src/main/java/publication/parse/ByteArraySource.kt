/*
 * Serves a byte array in successive chunks and rewinds on reset: with 10 bytes and maxBytes 4,
 * reads return 4, 4 and 2 bytes, then empty arrays.
 */
package publication.parse

import app.reader.document.ResettableByteReader
import kotlin.math.min

class ByteArraySource(private val bytes: ByteArray) : ResettableByteReader {
    private var position = 0
    override suspend fun open() {}
    override suspend fun readChunk(maxBytes: Int): ByteArray {
        if (position >= bytes.size) return ByteArray(0)
        val end = min(bytes.size, position + maxBytes)
        return bytes.copyOfRange(position, end).also { position = end }
    }
    override fun reset() { position = 0 }
}
