/*
 * Decodes UTF-8 strictly and incrementally. Each call decodes the given bytes plus any incomplete
 * sequence held over from the previous call, and returns only the complete characters. Malformed,
 * overlong, surrogate and out-of-range sequences raise DecodeException, and U+FEFF is dropped only
 * as the very first code point. Because pending and atStreamStart carry state between calls, one
 * instance must serve one stream, fed in order.
 */
package app.txt

internal class Utf8Decoder : TextDecoder {
    /**
     * Holds the tail of a sequence cut off by a call boundary; it holds at most three bytes, since
     * a sequence is at most four.
     */
    private var pending = ByteArray(0)
    private var atStreamStart = true

    override fun decode(bytes: ByteArray, endOfInput: Boolean): String {
        val input = pending + bytes
        pending = ByteArray(0)
        val output = StringBuilder()
        var index = 0
        while (index < input.size) {
            val first = input[index].toInt() and 0xFF
            // Sequence length from the lead byte; invalid lead bytes are rejected
            val len = when (first) {
                in 0..0x7F -> 1
                in 0xC2..0xDF -> 2
                in 0xE0..0xEF -> 3
                in 0xF0..0xF4 -> 4
                else -> throw DecodeException()
            }
            // For example, input ending in E2 82 is kept in pending when more input follows, but
            // is rejected at end of input.
            if (index + len > input.size) {
                if (endOfInput) throw DecodeException()
                pending = input.copyOfRange(index, input.size)
                break
            }
            // Worked example: E2 82 AC gives (0x2 shl 12) or (0x02 shl 6) or 0x2C = 0x20AC.
            val codePoint = when (len) {
                1 -> first
                2 -> {
                    val b1 = input[index + 1].toInt() and 0xFF
                    if (b1 !in 0x80..0xBF) throw DecodeException()
                    ((first and 0x1F) shl 6) or (b1 and 0x3F)
                }
                3 -> {
                    val b1 = input[index + 1].toInt() and 0xFF
                    val b2 = input[index + 2].toInt() and 0xFF
                    if (b1 !in 0x80..0xBF || b2 !in 0x80..0xBF) throw DecodeException()
                    ((first and 0x0F) shl 12) or ((b1 and 0x3F) shl 6) or (b2 and 0x3F)
                }
                else -> {
                    val b1 = input[index + 1].toInt() and 0xFF
                    val b2 = input[index + 2].toInt() and 0xFF
                    val b3 = input[index + 3].toInt() and 0xFF
                    if (b1 !in 0x80..0xBF || b2 !in 0x80..0xBF || b3 !in 0x80..0xBF) throw DecodeException()
                    ((first and 0x07) shl 18) or ((b1 and 0x3F) shl 12) or ((b2 and 0x3F) shl 6) or (b3 and 0x3F)
                }
            }
            // Overlong two-byte forms are already excluded because lead bytes start at 0xC2; here
            // E0 80 80, which yields 0, and F4 90 80 80, which exceeds 0x10FFFF, are rejected.
            if (codePoint in 0xD800..0xDFFF || codePoint > 0x10FFFF ||
                (len == 3 && codePoint < 0x800) || (len == 4 && codePoint < 0x10000)
            ) throw DecodeException()
            // atStreamStart turns false after the first code point, so only a leading U+FEFF is
            // dropped and later ones are kept.
            if (!atStreamStart || codePoint != 0xFEFF) {
                output.appendCodePoint(codePoint)
            }
            atStreamStart = false
            index += len
        }
        return output.toString()
    }
}
