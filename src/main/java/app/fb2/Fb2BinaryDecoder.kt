/*
 * Turns the base64 text of an FB2 binary element into image bytes, but only for a fixed set of
 * image media types. Decoding runs one pass over the characters, collecting four-character groups
 * and writing up to three bytes per group into an okio Buffer. Malformed input makes it return
 * null. Input past either size limit throws instead. The finished bytes must then start with the
 * signature that fits the declared type, or the result is again null.
 */
package app.fb2

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.ImportStage
import importing.TooLarge
import okio.Buffer

/**
 * Stateless, so decode can be called from any thread.
 */
object Fb2BinaryDecoder {
    private val IMAGE_MIME_TYPES = setOf(
        "image/png",
        "image/jpeg",
        "image/gif",
        "image/webp",
        "image/svg+xml"
    )

    /**
     * Returns null for an unsupported type, bad base64, empty output or a signature mismatch;
     * throws PublicationParseException with TooLarge when a size limit is passed.
     */
    fun decode(
        data: String,
        mediaType: String
    ): DecodedFb2Binary? {
        // Normalizing first lets " Image/PNG " pass the type check; the normalized form is also
        // what the result stores.
        val normalizedMediaType = mediaType.trim().lowercase()
        if (normalizedMediaType !in IMAGE_MIME_TYPES) return null

        // The first limit counts only non-whitespace encoded characters, and the second counts
        // decoded bytes.
        val encodedOutputLimit = 12_582_912
        val decodedOutputLimit = 8_388_608

        val out = Buffer()
        var quartet = IntArray(4)
        var quartetCount = 0
        // Set after a group that held '='; any later non-whitespace character makes the input
        // invalid, so padding can only close the data.
        var paddingIsTerminal = false
        var rawLength = 0

        for (i in data.indices) {
            val c = data[i]
            if (c.isWhitespace()) continue
            // The counter runs before character validation, so oversized input throws even if it
            // would later prove malformed.
            if (++rawLength > encodedOutputLimit) {
                throw PublicationParseException(
                    TooLarge("fb2_binary_size", ImportStage.PARSING)
                )
            }
            if (paddingIsTerminal) return null

            // -2 marks a '=' padding character
            val value = when (c) {
                in 'A'..'Z' -> c - 'A'
                in 'a'..'z' -> c - 'a' + 26
                in '0'..'9' -> c - '0' + 52
                '+' -> 62
                '/' -> 63
                '=' -> -2
                else -> return null
            }

            quartet[quartetCount++] = value
            if (quartetCount < 4) continue
            quartetCount = 0

            // Padding may fill only the last one or two slots, so "AB=C" is rejected because
            // quartet[2] is '=' while padding is 1.
            val padding = quartet.count { it == -2 }
            if (padding > 2 || quartet[0] < 0 || quartet[1] < 0 ||
                (padding > 0 && quartet[3 - padding] == -2)
            ) {
                return null
            }
            // Example "TWE=": 19, 22, 4 and padding give triple 5071104, which yields bytes 77 and
            // 97 ("Ma"); padded slots count as zero bits.
            val triple = (quartet[0] shl 18) or
                (quartet[1] shl 12) or
                ((quartet[2].takeIf { it >= 0 } ?: 0) shl 6) or
                (quartet[3].takeIf { it >= 0 } ?: 0)
            out.writeByte((triple ushr 16) and 0xff)
            // One '=' drops the last byte and two drop the last two, matching base64's 2- and
            // 1-byte tails.
            if (padding < 2) out.writeByte((triple ushr 8) and 0xff)
            if (padding == 0) out.writeByte(triple and 0xff)
            if (out.size > decodedOutputLimit) {
                throw PublicationParseException(
                    TooLarge("fb2_binary_size", ImportStage.PARSING)
                )
            }
            paddingIsTerminal = padding > 0
        }

        // A partial trailing group, such as three leftover characters, or input that was only
        // whitespace gives null rather than truncated bytes.
        if (quartetCount != 0 || out.size == 0L) return null

        val bytes = out.readByteArray()
        // Text signatures decode prefixes as UTF-8; WebP needs at least 12 bytes for RIFF at
        // offset 0 and WEBP at offset 8, and SVG only needs "<svg" somewhere in the first 1024
        // bytes, case-insensitively.
        val signatureMatches = when (normalizedMediaType) {
            "image/png" -> bytes.matchesSignature(
                0x89,
                'P'.code,
                'N'.code,
                'G'.code
            )
            "image/jpeg" -> bytes.matchesSignature(0xff, 0xd8)
            "image/gif" -> bytes.copyOfRange(0, minOf(6, bytes.size)).decodeToString() in setOf(
                "GIF87a",
                "GIF89a"
            )
            "image/webp" -> bytes.size >= 12 &&
                bytes.copyOfRange(0, minOf(4, bytes.size)).decodeToString() == "RIFF" &&
                bytes.copyOfRange(8, minOf(12, bytes.size)).decodeToString() == "WEBP"
            "image/svg+xml" -> bytes.copyOfRange(0, minOf(1024, bytes.size))
                .decodeToString().lowercase().contains("<svg")
            else -> false
        }

        return if (signatureMatches) {
            DecodedFb2Binary(normalizedMediaType, bytes)
        } else {
            null
        }
    }
}

/**
 * Each byte is masked with 0xff because Kotlin bytes are signed, so 0x89 would otherwise read as
 * -119 and never match.
 */
private fun ByteArray.matchesSignature(vararg signature: Int): Boolean {
    return size >= signature.size && signature.indices.all { this[it].toInt() and 0xff == signature[it] }
}
