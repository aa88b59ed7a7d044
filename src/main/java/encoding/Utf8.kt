package encoding

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction

/** Decodes UTF-8, failing with IllegalArgumentException on any malformed sequence. */
fun ByteArray.decodeUtf8Strict(): String = try {
    Charsets.UTF_8.newDecoder()
        .onMalformedInput(CodingErrorAction.REPORT)
        .onUnmappableCharacter(CodingErrorAction.REPORT)
        .decode(ByteBuffer.wrap(this)).toString()
} catch (e: CharacterCodingException) {
    throw IllegalArgumentException("Invalid UTF-8", e)
}
