/*
 * Turns XML bytes into text: a UTF-16 byte order mark picks UTF-16, and anything else is decoded
 * as UTF-8 with errors reported, not replaced.
 */
package encoding

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction

/** Decodes UTF-8, failing with IllegalArgumentException on any malformed sequence. */
fun ByteArray.decodeUtf8Strict(): String = try {
    // REPORT makes decode throw CharacterCodingException on bad input instead of substituting
    // characters.
    Charsets.UTF_8.newDecoder()
        .onMalformedInput(CodingErrorAction.REPORT)
        .onUnmappableCharacter(CodingErrorAction.REPORT)
        .decode(ByteBuffer.wrap(this)).toString()
} catch (e: CharacterCodingException) {
    throw IllegalArgumentException("Invalid UTF-8", e)
}

/** Decodes an XML part: UTF-16 where a byte order mark says so, otherwise strict UTF-8. */
fun ByteArray.parseXmlBytes(): String = when {
    // Decoding starts at offset 2, so the two mark bytes are left out of the text.
    size >= 2 && this[0] == 0xFF.toByte() && this[1] == 0xFE.toByte() -> String(this, 2, size - 2, Charsets.UTF_16LE)
    size >= 2 && this[0] == 0xFE.toByte() && this[1] == 0xFF.toByte() -> String(this, 2, size - 2, Charsets.UTF_16BE)
    else -> decodeUtf8Strict().removePrefix("\uFEFF")
}
