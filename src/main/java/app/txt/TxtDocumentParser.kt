package app.txt

import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.PublicationParser
import app.reader.document.ResettableByteReader
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.EmptyPublication
import importing.ImportStage
import importing.TooLarge
import importing.UnsupportedEncoding
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import publication.parse.ByteArraySource
import reader.domain.model.BlockId
import reader.domain.model.Paragraph
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import reader.domain.model.TextRun

/**
 * Parses a plain-text source into a single resource of paragraph blocks. It picks an encoding,
 * decodes the bytes in chunks, and splits the text into paragraphs. Paragraphs are sent to the
 * sink in windows of up to 128 blocks. The title comes from the file name.
 */
class TxtDocumentParser(
    private val policy: PlainTextParserPolicy = PlainTextParserPolicy(),
) : PublicationParser {
    override val format: PublicationFormat = PublicationFormat.PLAIN_TEXT

    override suspend fun parse(
        request: ParseRequest,
        source: ByteReader,
        sink: ChunkEmitter,
    ): ParsedPublication {
        val resourceId = ResourceId("text")
        val output = ResourceWriter(request, resourceId, sink)
        val paragraphs = ParagraphBuffer(policy.maxParagraphChars) { output.writeParagraph(it) }
        var reader: ByteReader = source
        try {
            try {
                // In AUTO mode, a resettable reader is sniffed and then rewound. Any other reader
                // is read fully, up to maxSourceBytes, and replaced by an in-memory source, so the
                // same bytes can be decoded after detection.
                val encoding = if (policy.encoding == Encoding.AUTO) {
                    when (source) {
                        is ResettableByteReader -> {
                            val detected = EncodingDetector.detectStreamEncoding(source, policy.maxSourceBytes)
                            source.reset()
                            detected
                        }

                        else -> {
                            val bytes = source.readAllBounded(policy.maxSourceBytes, "txt_source_bytes")
                            reader = ByteArraySource(bytes)
                            EncodingDetector.detectEncoding(bytes)
                        }
                    }
                } else policy.encoding
                val decoder = when (encoding) {
                    Encoding.AUTO -> error("Unresolved encoding")
                    Encoding.UTF8 -> Utf8Decoder()
                    Encoding.UTF16_LE -> Utf16Decoder(true)
                    Encoding.UTF16_BE -> Utf16Decoder(false)
                    Encoding.LATIN1 -> Latin1Decoder()
                    Encoding.WINDOWS_1251 -> Latin1Decoder(charset("windows-1251"))
                }
                // totalBytes counts raw input against maxSourceBytes, and decodedCharacters counts
                // output against a fixed limit of 8,000,000 chars. The two limits apply
                // independently.
                var totalBytes = 0
                var decodedCharacters = 0

                suspend fun feed(text: String) {
                    decodedCharacters += text.length
                    if (decodedCharacters > 8_000_000) {
                        throw PublicationParseException(TooLarge("txt_decoded_characters"))
                    }
                    paragraphs.appendText(text)
                }

                // Cancellation is checked before each read. An empty chunk is the only
                // end-of-input signal.
                while (true) {
                    coroutineContext.ensureActive()
                    val chunk = reader.readChunk(policy.readChunkBytes)
                    if (chunk.isEmpty()) break
                    totalBytes += chunk.size
                    if (totalBytes > policy.maxSourceBytes) {
                        throw PublicationParseException(TooLarge("txt_source_bytes"))
                    }
                    feed(decoder.decode(chunk, endOfInput = false))
                }
                // The final call with endOfInput = true lets the decoder emit any bytes held back
                // from a multi-byte sequence split across chunks.
                feed(decoder.decode(byteArrayOf(), endOfInput = true))
                // finish() must run after the final decode so that a trailing line without a
                // newline still becomes a paragraph. A final window goes out only if blocks remain
                // unsent.
                paragraphs.finish()
                if (output.hasPendingBlocks()) {
                    output.flushChunk(isLast = true)
                }
            } catch (e: DecodeException) {
                // Decoding failures are reported against the configured encoding
                throw PublicationParseException(UnsupportedEncoding(encoding = policy.encoding.name.lowercase()))
            }
        } finally {
            // If AUTO mode swapped in an in-memory reader, the original source is closed as well.
            // Otherwise reader and source are the same object and are closed once.
            reader.close()
            if (reader !== source) source.close()
        }
        // This check runs after the reader is closed. When every line was blank, no window was
        // ever emitted and the parse fails here.
        if (output.blockCount == 0) {
            throw PublicationParseException(EmptyPublication())
        }

        // The title is the last path segment with its final extension removed. For example,
        // "books/my.story.txt" gives "my.story". A name with no dot is kept whole, and ".txt"
        // becomes blank, which gives "Untitled".
        val fallbackTitle = request.sourceKey.value
            .substringAfterLast('/')
            .substringBeforeLast('.', missingDelimiterValue = request.sourceKey.value.substringAfterLast('/'))
            .ifBlank { "Untitled" }
        return ParsedPublication(
            metadata = PublicationMetadata(
                title = fallbackTitle,
                format = PublicationFormat.PLAIN_TEXT,
            ),
            resourceIds = listOf(resourceId),
            documentVersion = "txt-ast-v2",
        )
    }

    /**
     * Builds paragraphs line by line from decoded text that may arrive split across calls.
     * lineBuffer holds the current line, paragraphBuffer holds the joined lines, and afterReturn
     * records a pending '\r'.
     */
    private class ParagraphBuffer(
        private val maxLength: Int,
        private val emitter: suspend (String) -> Unit,
    ) {
        private val lineBuffer = StringBuilder()
        private val paragraphBuffer = StringBuilder()
        private var lastLine = ""
        private var afterReturn = false

        suspend fun appendText(text: String) {
            text.forEachIndexed { index, character ->
                if (index % 4_096 == 0) coroutineContext.ensureActive()
                // A '\r' ends the line only when the next character arrives. If that character is
                // '\n', it is swallowed, so CRLF counts as a single break. A lone '\r' also counts
                // as a break.
                if (afterReturn) {
                    flushLine()
                    afterReturn = false
                    if (character == '\n') return@forEachIndexed
                }
                when (character) {
                    '\r' -> afterReturn = true
                    '\n' -> flushLine()
                    else -> {
                        lineBuffer.append(character)
                        // This early check catches a very long single line before it is ever
                        // flushed. The separator is not counted yet; the check after appending
                        // covers it.
                        if (paragraphBuffer.length + lineBuffer.length > maxLength) {
                            throw PublicationParseException(
                                TooLarge("txt_paragraph_chars", ImportStage.PARSING),
                            )
                        }
                    }
                }
            }
        }

        suspend fun finish() {
            if (afterReturn) flushLine()
            if (lineBuffer.isNotEmpty()) flushLine()
            emitParagraph()
        }

        private suspend fun flushLine() {
            val line = lineBuffer.toString()
            lineBuffer.setLength(0)
            // A blank line ends the current paragraph. Consecutive blank lines emit nothing extra,
            // because emitParagraph skips empty text.
            if (line.isBlank()) {
                emitParagraph()
            } else {
                if (paragraphBuffer.isNotEmpty()) {
                    val prev = lastLine.trimEnd()
                    // Wrapped lines are joined with a space, and structural breaks are kept as
                    // '\n'. For example, "the quick" followed by "brown fox" gives "the quick
                    // brown fox". "Done." followed by "Next" keeps the newline, as does an
                    // indented line or a line such as "2) item".
                    val separator = if (prev.isNotEmpty() && line.isNotBlank() &&
                        prev.last() !in ".!?:;…" &&
                        !prev.endsWith("—") &&
                        !line.first().isWhitespace() &&
                        !bulletPattern.containsMatchIn(line)
                    ) ' ' else '\n'
                    paragraphBuffer.append(separator)
                }
                paragraphBuffer.append(line)
                lastLine = line
                if (paragraphBuffer.length > maxLength) {
                    throw PublicationParseException(TooLarge("txt_paragraph_chars", ImportStage.PARSING))
                }
            }
        }

        private suspend fun emitParagraph() {
            // Trimming removes leading indentation from the first line. lastLine is reset so the
            // next paragraph's first line gets no separator.
            val text = paragraphBuffer.toString().trim()
            paragraphBuffer.setLength(0)
            lastLine = ""
            if (text.isNotEmpty()) emitter(text)
        }
    }

    /**
     * Groups paragraphs into numbered windows for the sink. blockCount gives each block a
     * sequential id across all windows.
     */
    private class ResourceWriter(
        private val request: ParseRequest,
        private val resourceId: ResourceId,
        private val sink: ChunkEmitter,
    ) {
        private val blocks = mutableListOf<Paragraph>()
        private var chunkIndex = 0
        var blockCount: Int = 0
            private set

        fun hasPendingBlocks(): Boolean = blocks.isNotEmpty()

        suspend fun writeParagraph(text: String) {
            // The window is flushed before the 129th block is added, so the sink never receives
            // more than 128 blocks at once. An exactly full window waits until finish sends it
            // with isLast set.
            if (blocks.size == 128) flushChunk(isLast = false)
            blockCount += 1
            // Ids are zero-padded to eight digits, so the seventh paragraph gets "txt-p-00000007".
            blocks += Paragraph(
                BlockId("txt-p-" + blockCount.toString().padStart(8, '0')),
                listOf(TextRun(text)),
            )
        }

        suspend fun flushChunk(isLast: Boolean) {
            sink.emit(
                ContentWindow(
                    publicationId = request.publicationId,
                    resourceId = resourceId,
                    index = chunkIndex++,
                    blocks = blocks.toList(),
                    isLast = isLast,
                ),
            )
            blocks.clear()
        }
    }

    private companion object {
        /**
         * Matches a line that starts with "-", "*", "•" or a number followed by "." or ")", then
         * whitespace.
         */
        val bulletPattern = Regex("""^(?:[-*•]|\d+[.)])\s+""")
    }
}
