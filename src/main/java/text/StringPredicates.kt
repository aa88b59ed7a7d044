/*
 * Decodes imported text as strict UTF-8 and reports bad bytes as a publication parse error.
 */
package text

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.InvalidEncoding

/** Text helpers of the importers. */
object StringPredicates {
    /** Strict UTF-8 (a leading byte order mark dropped); other bytes are an encoding error. */
    fun toText(bytes: ByteArray): String = try {
        // Only one leading byte order mark is removed, after decoding; any later ones stay in the
        // text.
        bytes.decodeToString(throwOnInvalidSequence = true).removePrefix("\uFEFF")
    } catch (e: CharacterCodingException) {
        // The decoding failure becomes a parse exception with a utf-8 hint, so importers see a
        // single error type.
        throw PublicationParseException(InvalidEncoding(encodingHint = "utf-8"))
    }
}
