/*
 * Turns an RTF byte stream into text blocks, publication metadata and a table of contents in a
 * single forward pass over the bytes. The parser keeps one mutable RtfGroupState for the current
 * group and pushes a copy onto a stack at each '{', so formatting, charset and skip flags set
 * inside a group are undone at its '}'. Control words either change that state or pass text and
 * paragraph breaks to RtfBuilder, which collects the blocks, font charsets and info fields. After
 * the walk, the info fields are trimmed into RtfDocumentInfo, the blocks go out through
 * BlockEmitter, and headings become TOC entries.
 */
package rtf

import emitting.BlockEmitter
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.NoReadableText
import kotlinx.coroutines.ensureActive
import reader.domain.model.Contributor
import reader.domain.model.Heading
import reader.domain.model.Locator
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import reader.domain.model.TextStyle
import reader.domain.model.TocItem
import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.PublicationParser
import rtf.RtfBuilder.ParseStep
import rtf.RtfBuilder.RtfGroupState
import kotlin.coroutines.coroutineContext

class RtfParser : PublicationParser {
    override val format: PublicationFormat = PublicationFormat.RTF

    /**
     * Throws through RtfBuilder helpers or PublicationParseException on a bad signature,
     * unbalanced braces, exceeded limits or a document with no blocks; blocks are emitted before
     * the result is returned.
     */
    override suspend fun parse(request: ParseRequest, reader: ByteReader, emitter: ChunkEmitter): ParsedPublication {
        // The reader is closed whether or not reading succeeds.
        val bytes = try {
            // The whole source is read into memory with an upper bound of 50331648 bytes (48 MiB).
            reader.readAllBounded(50331648, "rtf_source_bytes")
        } finally {
            reader.close()
        }
        // The RTF signature has to start within the first 64 bytes.
        val signature = "{\\rtf".encodeToByteArray()
        // The signature is 5 bytes, so for a 100-byte file offsets 0 through 59 are tried; a file
        // shorter than 5 bytes gives an empty range, and so a null index.
        val signatureIndex = (0..minOf(bytes.size, 64) - signature.size).firstOrNull { offset ->
            signature.indices.all { bytes[offset + it] == signature[it] }
        }
        if ((signatureIndex ?: -1) < 0) RtfBuilder.invalidRtf()
        val builder = RtfBuilder()
        var state = RtfGroupState()
        val stack = ArrayDeque<RtfGroupState>()
        var index = 0
        while (index < bytes.size) {
            // Cancellation is checked only when the index lands exactly on a multiple of 4096.
            if (index % 4096 == 0) coroutineContext.ensureActive()
            // Only brace and backslash bytes count as tokens, and bytes skipped by \bin or
            // consumed as hex digits are never tested here.
            if (bytes[index].toChar() in "{}\\" && ++builder.tokenCount > 2000000) RtfBuilder.limitExceeded("rtf_token_count")
            // Reading the byte unsigned maps 0x80 to 0xFF onto U+0080 to U+00FF rather than
            // negative values.
            val byte = bytes[index].toUByte()
            when (val char = byte.toInt().toChar()) {
                '\\' -> {
                    // A backslash as the final byte has nothing to escape.
                    if (index + 1 >= bytes.size) RtfBuilder.invalidRtf()
                    val next = bytes[index + 1].toUByte().toInt().toChar()
                    if (!next.isLetter()) {
                        // A control symbol is two bytes long, so an unrecognised one such as "\|"
                        // is stepped over with no output.
                        var parseStart = index + 2
                        when (next) {
                            '*' -> state.skipDestination = true
                            '\'' -> {
                                // Example: "\'e9" reads "e9" as hex 233, which is then mapped
                                // through the group's charset.
                                parseStart = index + 4
                                if (parseStart > bytes.size) RtfBuilder.invalidRtf()
                                val value = bytes.copyOfRange(index + 2, parseStart).decodeToString().toIntOrNull(16)
                                    ?: RtfBuilder.invalidRtf()
                                builder.appendChar(decodeRtfChar(value, state.charset), state)
                            }
                            '\\', '{', '}' -> builder.appendChar(next, state)
                            '~' -> builder.appendChar('\u00a0', state)
                            '_' -> builder.appendChar('\u2011', state)
                            '-' -> builder.appendChar('\u00ad', state)
                        }
                        val step = ParseStep(parseStart, state)
                        index = step.nextIndex
                        state = step.state
                        continue
                    }
                    var i = index + 1
                    // Letters after the backslash form the control word, and the word is matched
                    // in lower case.
                    while (i < bytes.size && bytes[i].toUByte().toInt().toChar().isLetter()) i++
                    val word = bytes.copyOfRange(index + 1, i).decodeToString().lowercase()
                    var parseStart = i
                    if (i < bytes.size && (bytes[i].toUByte().toInt().toChar() == '-' || bytes[i].toUByte().toInt().toChar().isDigit())) {
                        parseStart = i + 1
                        while (parseStart < bytes.size && bytes[parseStart].toUByte().toInt().toChar().isDigit()) parseStart++
                    }
                    val number = bytes.copyOfRange(i, parseStart).decodeToString().toIntOrNull()
                    // One space after a control word is its delimiter and is not text.
                    if (parseStart < bytes.size && bytes[parseStart].toUByte().toInt().toChar() == ' ') parseStart++
                    if (word == "bin") {
                        // \bin N skips N raw bytes, and N must fit in the bytes that remain:
                        // "\bin5 " skips the next five bytes unread.
                        if (number == null || number < 0 || number > bytes.size - parseStart) RtfBuilder.invalidRtf()
                        index = parseStart + number
                        continue
                    }
                    when (word) {
                        "fonttbl" -> { state.skipDestination = true; state.inFontTable = true }
                        "f" -> if (state.inFontTable) state.fontId = number else state.charset = number?.let { builder.fontCharsets[it] } ?: builder.codePageCharset ?: state.charset
                        "uc" -> state.unicodeSkip = number?.coerceIn(0, 16) ?: state.unicodeSkip
                        "u" -> if (number != null) { builder.appendChar((if (number < 0) number + 0x10000 else number).toChar(), state); state.pendingSkip = state.unicodeSkip }
                        "ansicpg" -> number?.let {
                            // Any code page other than 1251 is treated as Windows-1252.
                            val charset = if (it == 1251) RtfCharset.WINDOWS_1251 else RtfCharset.WINDOWS_1252
                            builder.codePageCharset = charset
                            state.charset = charset
                        }
                        "ansi" -> state.charset = RtfCharset.WINDOWS_1252
                        "deff" -> number?.let { builder.defaultFont = it }
                        "fcharset" -> if (state.inFontTable) {
                            // Only fcharset 0 and 204 are mapped; other values leave the font
                            // without an entry.
                            val charset = when (number) {
                                0 -> RtfCharset.WINDOWS_1252
                                204 -> RtfCharset.WINDOWS_1251
                                else -> null
                            }
                            val fontId = state.fontId
                            if (charset != null && fontId != null) {
                                // The map holds at most 4096 font ids, but an id already present
                                // can still be overwritten at the cap.
                                if (fontId in builder.fontCharsets || builder.fontCharsets.size < 4096) builder.fontCharsets[fontId] = charset
                                else RtfBuilder.limitExceeded("rtf_font_count")
                            }
                        }
                        "info" -> state.inInfo = true
                        "title", "author", "keywords", "subject" -> if (state.inInfo) state.infoField = word else state.skipDestination = true
                        "header", "footer", "headerl", "headerr", "footerl", "footerr", "filetbl", "colortbl", "stylesheet", "generator", "object", "pict", "comment" -> state.skipDestination = true
                        "par", "row" -> builder.endParagraph(state)
                        "line" -> builder.appendChar('\n', state)
                        "cell" -> { builder.appendChar(' ', state); builder.appendChar('·', state); builder.appendChar(' ', state) }
                        "tab" -> builder.appendChar('\t', state)
                        "b" -> state.marks = state.marks.withFormat(TextStyle.BOLD, number == null || number != 0)
                        "i" -> state.marks = state.marks.withFormat(TextStyle.ITALIC, number == null || number != 0)
                        "ul" -> state.marks = state.marks.withFormat(TextStyle.UNDERLINE, number == null || number != 0)
                        "ulnone" -> state.marks = state.marks.withFormat(TextStyle.UNDERLINE, false)
                        "strike" -> state.marks = state.marks.withFormat(TextStyle.STRIKETHROUGH, number == null || number != 0)
                        "super" -> state.marks = state.marks.withFormat(TextStyle.SUPERSCRIPT, true).withoutFormat(TextStyle.SUBSCRIPT)
                        "sub" -> state.marks = state.marks.withFormat(TextStyle.SUBSCRIPT, true).withoutFormat(TextStyle.SUPERSCRIPT)
                        "nosupersub" -> state.marks = state.marks.withoutFormat(TextStyle.SUBSCRIPT).withoutFormat(TextStyle.SUPERSCRIPT)
                        "outlinelevel" -> state.outlineLevel = number?.let { (it + 1).coerceIn(1, 6) }
                        "plain" -> state.marks = emptyList()
                        "pard" -> state.outlineLevel = null
                    }
                    // Control words not listed above are ignored; only their parameter and
                    // delimiter are consumed.
                    index = parseStart
                }
                '{' -> {
                    // At most 128 groups may be open at once.
                    if (stack.size >= 128) RtfBuilder.limitExceeded("rtf_group_depth")
                    // A copy is saved so changes made inside the group can be discarded when it
                    // closes.
                    stack.addLast(state.copy())
                    index++
                }
                '}' -> {
                    if (stack.isEmpty()) RtfBuilder.invalidRtf()
                    val closedState = state
                    state = stack.removeLast()
                    // Leaving the font table without an \ansicpg seen makes the default font's
                    // charset the working charset.
                    if (closedState.inFontTable && !state.inFontTable && builder.codePageCharset == null)
                        state.charset = builder.fontCharsets[builder.defaultFont] ?: state.charset
                    index++
                }
                '\r', '\n' -> index++
                else -> { index++; builder.appendChar(decodeRtfChar(byte.toInt(), state.charset), state) }
            }
        }
        // Any group still open at the end makes the file invalid.
        if (!stack.isEmpty()) RtfBuilder.invalidRtf()
        // The last paragraph has no closing \par, so it is flushed here.
        builder.endParagraph(state)
        val blocks = builder.blocks.toList()
        val info = builder.infoFields
        val document = RtfDocumentInfo(
            blocks = blocks,
            title = info["title"]?.toString()?.trim()?.takeIf(CharSequence::isNotEmpty),
            author = info["author"]?.toString()?.trim()?.takeIf(CharSequence::isNotEmpty),
            description = info["subject"]?.toString()?.trim()?.takeIf(CharSequence::isNotEmpty),
            genres = info["keywords"]?.toString()?.split(',', ';')?.map { it.trim() }?.filter(String::isNotEmpty) ?: emptyList()
        )
        // An empty block list means no readable text was found.
        if (document.blocks.isEmpty()) throw PublicationParseException(NoReadableText())
        val resourceId = ResourceId("rtf-document")
        BlockEmitter(request.publicationId, resourceId, emitter).apply { emit(document.blocks); finish() }
        return ParsedPublication(
            metadata = PublicationMetadata(
                title = document.title ?: request.sourceKey.value.substringAfterLast('/').substringBeforeLast('.').ifBlank { "Untitled" },
                format = PublicationFormat.RTF,
                contributors = document.author?.let { Contributor(it) }?.let { listOf(it) } ?: emptyList(),
                description = document.description,
                genres = document.genres
            ),
            resourceIds = listOf(resourceId),
            documentVersion = "rtf-ast-v2",
            tableOfContents = document.blocks.filterIsInstance<Heading>().map { heading ->
                TocItem("rtf-toc-${heading.id.value}", heading.runs.joinToString("") { it.text }.trim(), Locator(request.publicationId, resourceId, heading.id))
            }
        )
    }

    companion object Companion2 {
        const val DEFAULT_INDEX: Int = 0
    }
}
