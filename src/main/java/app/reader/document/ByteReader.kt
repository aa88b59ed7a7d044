/*
 * Byte source contract for parsers. readChunk returns at most the requested bytes and an empty
 * array at the end, and readAllBounded uses it to read everything under a size limit.
 */
package app.reader.document

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.TooLarge
import java.io.ByteArrayOutputStream

/** Port: a chunked byte source a parser reads a publication from. */
interface ByteReader {
    /** Makes the source readable again from its start, where it can be. */
    suspend fun open() {}

    /** At most [maxBytes] bytes; an empty array at the end. */
    suspend fun readChunk(maxBytes: Int): ByteArray

    suspend fun close() {}

    /** Reads to the end, failing with TooLarge([limitCode]) past [maxBytes]. */
    suspend fun readAllBounded(maxBytes: Int, limitCode: String): ByteArray {
        val output = ByteArrayOutputStream()
        while (true) {
            val chunk = readChunk(64 * 1024)
            if (chunk.isEmpty()) return output.toByteArray()
            // The limit is checked as size > max - chunk so the sum cannot overflow. With max 100
            // and 90 bytes held, a 20-byte chunk throws, while a 10-byte chunk reaches exactly 100
            // and is kept.
            if (output.size() > maxBytes - chunk.size) throw PublicationParseException(TooLarge(limitCode))
            output.write(chunk)
        }
    }
}

/** A byte source that can be rewound to its first byte. */
interface ResettableByteReader : ByteReader {
    fun reset()
}
