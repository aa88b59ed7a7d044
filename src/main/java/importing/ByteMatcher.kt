/*
 * Reads a byte array at Long offsets with bounds checks: each read goes through rangeOf, which
 * turns an offset and length into an Int index range or null, so requests out of range give null
 * or false instead of throwing. Numbers spanning several bytes are read big-endian and unsigned.
 */
package importing

class ByteMatcher(private val bytes: ByteArray) {
    fun matchesAt(offset: Long, expected: ByteArray): Boolean {
        // An empty pattern is true at any offset from 0 to the array size inclusive, and false
        // outside that range.
        val range = rangeOf(offset, expected.size.toLong()) ?: return false
        if (expected.isEmpty()) return true
        return expected.indices.all { index -> bytes[range.first + index] == expected[index] }
    }

    // Index range of [offset, offset + length) inside the array, or null when it does not fit.
    fun rangeOf(offset: Long, length: Long): IntRange? {
        // Negative values fail, and the check offset > Long.MAX_VALUE - length catches an
        // overflowing offset + length before the sum is computed.
        if (offset < 0L || length < 0L || offset > Long.MAX_VALUE - length) return null
        val final = offset + length
        // The end may equal the array size but not pass it: for 10 bytes, offset 8 with length 2
        // gives 8..9, while offset 9 ends at 11 and gives null.
        if (final > bytes.size.toLong() || offset > Int.MAX_VALUE || final > Int.MAX_VALUE) return null
        return if (length == 0L) {
            // A zero length gives an empty range that still starts at offset, e.g. 10..9 for
            // offset 10 on a 10-byte array.
            offset.toInt()..(offset.toInt() - 1)
        } else {
            offset.toInt() until final.toInt()
        }
    }

    fun readUShort(offset: Long): Int? {
        val range = rangeOf(offset, 2) ?: return null
        // Masking with 0xff removes sign extension: bytes 0x01 0x02 read as 258, and 0xFF 0xFF as
        // 65535.
        return ((bytes[range.first].toInt() and 0xff) shl 8) or (bytes[range.first + 1].toInt() and 0xff)
    }

    fun readUInt(offset: Long): Long? {
        val range = rangeOf(offset, 4) ?: return null
        // The value is built in a Long, so results above Int.MAX_VALUE stay positive; 0xFF 0xFF
        // 0xFF 0xFF gives 4294967295.
        return ((bytes[range.first].toLong() and 0xffL) shl 24) or
            ((bytes[range.first + 1].toLong() and 0xffL) shl 16) or
            ((bytes[range.first + 2].toLong() and 0xffL) shl 8) or
            (bytes[range.first + 3].toLong() and 0xffL)
    }

    fun readBytes(offset: Long, length: Long): ByteArray? {
        val range = rangeOf(offset, length) ?: return null
        // range.last + 1 is the exclusive end; for an empty range it equals range.first, which
        // gives an empty copy.
        return bytes.copyOfRange(range.first, range.last + 1)
    }
}
