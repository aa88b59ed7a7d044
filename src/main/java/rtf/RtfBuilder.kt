/*
 * Turns decoded RTF text into document blocks. The caller passes each character to appendChar with
 * the state of its brace group and calls endParagraph at each paragraph break. A character goes to
 * a named \info field, is dropped in a skipped destination, or joins the current paragraph with
 * the group's marks. Each finished paragraph becomes a Heading or a Paragraph in blocks. Helpers
 * decode single code-page bytes and turn marks on and off in a style list.
 */
package rtf

import com.aldario.ralvilin.reader.ports.PublicationParseException
import epub.trimBlankEdges
import importing.MalformedDocument
import importing.TooLarge
import publication.parse.TextSegmentBuilder
import reader.domain.model.BlockId
import reader.domain.model.Heading
import reader.domain.model.Identified
import reader.domain.model.Paragraph
import reader.domain.model.TextStyle

/** Single-byte code pages an RTF document may declare for its text. */
enum class RtfCharset(val charset: java.nio.charset.Charset) {
    WINDOWS_1251(charset("windows-1251")),
    WINDOWS_1252(charset("windows-1252")),
}

/** Decodes one byte (0..255) of the current code page. */
fun decodeRtfChar(value: Int, charset: RtfCharset): Char =
    String(byteArrayOf(value.toByte()), charset.charset).single()

/**
 * Turning a mark on adds it at most once, and turning it off removes it; for example, [BOLD] with
 * ITALIC on gives [BOLD, ITALIC], and turning BOLD on again leaves that list unchanged.
 */
fun List<TextStyle>.withFormat(style: TextStyle, enabled: Boolean): List<TextStyle> =
    if (enabled) (this + style).distinct() else this - style

/**
 * List minus removes only the first match, which is the only one when the marks were built with
 * withFormat.
 */
fun List<TextStyle>.withoutFormat(style: TextStyle): List<TextStyle> = this - style

/** What an RTF document gave: its blocks and the \info fields. */
data class RtfDocumentInfo(
    val blocks: List<Identified>,
    val title: String?,
    val author: String?,
    val description: String?,
    val genres: List<String>,
)

/** Collects the text of an RTF token stream into paragraphs and headings. */
class RtfBuilder {
    /** The formatting and destination state of one brace group; copied on '{', restored on '}'. */
    data class RtfGroupState(
        var skipDestination: Boolean = false,
        var inFontTable: Boolean = false,
        var fontId: Int? = null,
        var charset: RtfCharset = RtfCharset.WINDOWS_1252,
        var unicodeSkip: Int = 1,
        var pendingSkip: Int = 0,
        var inInfo: Boolean = false,
        var infoField: String? = null,
        var marks: List<TextStyle> = emptyList(),
        var outlineLevel: Int? = null,
    )

    /** Where parsing goes on and with which state. */
    data class ParseStep(val nextIndex: Int, val state: RtfGroupState)

    var tokenCount = 0
    val fontCharsets = mutableMapOf<Int, RtfCharset>()
    var codePageCharset: RtfCharset? = null
    var defaultFont = 0
    /**
     * Finished blocks in document order; only endParagraph adds to this list.
     */
    val blocks = mutableListOf<Identified>()
    /**
     * The text of each \info field, keyed by field name and appended to by every character routed
     * to that field.
     */
    val infoFields = mutableMapOf<String, StringBuilder>()
    /**
     * Collects the runs of the paragraph being read, and is replaced by a fresh builder each time
     * a paragraph ends.
     */
    private var paragraph = TextSegmentBuilder()
    /**
     * Counts emitted blocks only, so ids stay consecutive even when blank paragraphs are dropped.
     */
    private var nextId = 0

    fun appendChar(char: Char, state: RtfGroupState) {
        // Fallback characters after a \u escape are dropped.
        if (state.pendingSkip > 0) {
            state.pendingSkip -= 1
            return
        }
        val field = state.infoField
        // The info field is checked before skipDestination, so field text is kept even inside a
        // skipped group; only newlines and tabs ask the paragraph builder to keep their
        // whitespace.
        when {
            field != null -> infoFields.getOrPut(field) { StringBuilder() }.append(char)
            state.skipDestination -> Unit
            else -> paragraph.appendText(char.toString(), state.marks, preserveWhitespace = char == '\n' || char == '\t')
        }
    }

    fun endParagraph(state: RtfGroupState) {
        // Flushing first moves the open run into segments, so it is included in the runs read
        // next.
        paragraph.flushSegment()
        val runs = trimBlankEdges(paragraph.segments)
        // The builder is reset before the empty check, so the next paragraph always starts empty.
        paragraph = TextSegmentBuilder()
        // A paragraph that is blank after trimming adds no block and uses no id.
        if (runs.isEmpty()) return
        // The id is the block count padded to eight digits; for example, the third block is
        // rtf-b-00000003.
        val id = BlockId("rtf-b-" + (++nextId).toString().padStart(8, '0'))
        // A group with an outline level makes a Heading at that level; otherwise the text becomes
        // a plain Paragraph.
        blocks += state.outlineLevel?.let { Heading(id, it, runs) } ?: Paragraph(id, runs)
    }

    companion object {
        /**
         * Both helpers return Nothing, so they can stand in any expression where parsing has to
         * stop.
         */
        fun invalidRtf(): Nothing = throw PublicationParseException(MalformedDocument())

        fun limitExceeded(limitCode: String): Nothing = throw PublicationParseException(TooLarge(limitCode))
    }
}
