/*
 * Turns a book's bytes into text one chunk at a time. Utf16Decoder carries any bytes it cannot
 * decode yet into the next call. Latin1Decoder decodes each chunk on its own in its charset, which
 * defaults to ISO-8859-1.
 */
package app.txt

/** Text encoding of a plain-text book; AUTO detects it from the bytes. */
enum class Encoding { AUTO, UTF8, UTF16_LE, UTF16_BE, WINDOWS_1251, LATIN1 }

/** The bytes are not valid in the encoding being decoded. */
class DecodeException : Exception()

/** Decodes a byte stream chunk by chunk, holding back a sequence split across chunks. */
internal interface TextDecoder {
    fun decode(bytes: ByteArray, endOfInput: Boolean): String
}

internal class Utf16Decoder(private val littleEndian: Boolean) : TextDecoder {
    private var pending = ByteArray(0)

    override fun decode(bytes: ByteArray, endOfInput: Boolean): String {
        val input = pending + bytes
        var even = input.size - input.size % 2
        // An odd byte left over at the end of input cannot be decoded.
        if (endOfInput && even != input.size) throw DecodeException()
        // Before the last chunk, a trailing UTF-16 high surrogate is held back so that its pair is
        // not split across two chunks.
        if (!endOfInput && even >= 2 && (input[if (littleEndian) even - 1 else even - 2].toInt() and 0xFC) == 0xD8) even -= 2
        pending = input.copyOfRange(even, input.size)
        val text = String(input, 0, even, if (littleEndian) Charsets.UTF_16LE else Charsets.UTF_16BE)
        return text.removePrefix("\uFEFF")
    }
}

internal class Latin1Decoder(private val charset: java.nio.charset.Charset = Charsets.ISO_8859_1) : TextDecoder {
    override fun decode(bytes: ByteArray, endOfInput: Boolean): String = String(bytes, charset)
}
