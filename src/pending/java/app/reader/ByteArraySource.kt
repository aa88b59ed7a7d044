/*
 * Hands out a byte array in sequential chunks of at most the requested size, returning an empty
 * array once exhausted; reset rewinds and close does nothing.
 */
package app.reader

import app.reader.document.Closeable2

class ByteArraySource(
    private val bytes: ByteArray,
) : Closeable2 {
    private var position: Int = 0

    override suspend fun close() = Unit

    override fun reset() {
        position = 0
    }

    override suspend fun read(size: Int): ByteArray {
        if (position >= bytes.size) return ByteArray(0)
        val end = (position + size).coerceAtMost(bytes.size)
        return bytes.copyOfRange(position, end).also { position = end }
    }
}
