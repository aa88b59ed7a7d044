/*
 * Turns a whole Kindle file into reader blocks. parse reads up to 64 MiB into memory, and decode
 * rebuilds the book's HTML from the Palm database records and the MOBI header. Each split document
 * that yields blocks is emitted under a numbered resource id, and its headings feed the table of
 * contents. Cancellation is checked per text record and during splitting.
 */
package mobi

import app.html.HtmlConverter
import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.PublicationParser
import com.aldario.ralvilin.reader.ports.PublicationParseException
import emitting.BlockEmitter
import importing.ByteMatcher
import importing.EncryptedPublication
import importing.MalformedDocument
import importing.NoReadableText
import importing.UnsupportedFeature
import importing.mobiPdbHeaderOffsetOrNull
import java.io.ByteArrayOutputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import publication.parse.MarkupLimits
import reader.domain.model.Heading
import reader.domain.model.Locator
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import reader.domain.model.TocItem

/**
 * Reads a Kindle book (MOBI, or AZW3 for KF8): the Palm database records of the book's text are
 * decompressed, the HTML split into its documents, and each converted to blocks as HTML is.
 */
class MobiParser(override val format: PublicationFormat) : PublicationParser {
    override suspend fun parse(request: ParseRequest, reader: ByteReader, emitter: ChunkEmitter): ParsedPublication {
        val bytes = try {
            reader.readAllBounded(64 * 1024 * 1024, "kindle_source_bytes")
        } finally {
            reader.close()
        }
        val context = coroutineContext
        val decoded = decode(bytes) { context.ensureActive() }
        val resourceIds = mutableListOf<ResourceId>()
        val toc = mutableListOf<TocItem>()
        HtmlChunkSplitter.split(decoded.html) { context.ensureActive() }.forEachIndexed { index, document ->
            val blocks = HtmlConverter("kindle-${index + 1}").convert(MarkupLimits.parseMarkup(document))
            // Empty documents take no id, so numbers can skip: an empty second document gives
            // kindle-0001 then kindle-0003.
            if (blocks.isEmpty()) return@forEachIndexed
            val resourceId = ResourceId("kindle-${(index + 1).toString().padStart(4, '0')}")
            BlockEmitter(request.publicationId, resourceId, emitter).apply { emit(blocks); finish() }
            resourceIds += resourceId
            // Each heading's TOC label is its run text, or its id when that text is blank.
            blocks.filterIsInstance<Heading>().forEach { heading ->
                toc += TocItem(
                    "kindle-toc-${heading.id.value}",
                    heading.runs.joinToString("") { it.text }.trim().ifBlank { heading.id.value },
                    Locator(request.publicationId, resourceId, heading.id),
                )
            }
        }
        if (resourceIds.isEmpty()) throw PublicationParseException(NoReadableText())
        // Without a title from the file: books/Novel.azw3 gives Novel, a name without a dot is
        // kept whole, and a blank result becomes Untitled.
        val fileName = request.sourceKey.value.substringAfterLast('/')
        return ParsedPublication(
            metadata = PublicationMetadata(
                title = decoded.metadataTitle ?: fileName.substringBeforeLast('.', fileName).ifBlank { "Untitled" },
                format = format,
                coverResourceId = decoded.cover?.resourceId,
            ),
            resourceIds = resourceIds,
            documentVersion = "kindle-ast-v1",
            tableOfContents = toc,
            extractedResources = listOfNotNull(decoded.cover),
        )
    }

    /**
     * Reads the record offsets and the MOBI header, joins text records 1 to textRecords after
     * stripping their trailing bytes, and takes the title from EXTH 503 or the full-name field.
     */
    private fun decode(bytes: ByteArray, cancelCheck: () -> Unit): KindleDecoded {
        fun malformed(): Nothing = throw PublicationParseException(MalformedDocument())
        val matcher = ByteMatcher(bytes)
        val header = bytes.mobiPdbHeaderOffsetOrNull() ?: malformed()
        val recordCount = matcher.readUShort(76) ?: malformed()
        val records = ArrayList<Int>()
        // Table entries are 8 bytes each from byte 78, each starting with a 4-byte record offset;
        // a short table is malformed.
        for (index in 0 until recordCount) records += (matcher.readUInt(78L + 8 * index) ?: malformed()).toInt()
        val compression = matcher.readUShort(header.toLong()) ?: malformed()
        val textLength = matcher.readUInt(header + 4L) ?: malformed()
        val textRecords = matcher.readUShort(header + 8L) ?: malformed()
        if ((matcher.readUShort(header + 12L) ?: 0) != 0) throw PublicationParseException(EncryptedPublication())
        if (!matcher.matchesAt(header + 16L, MobiUtils.mobiMagic)) malformed()
        val headerLength = matcher.readUInt(header + 20L) ?: malformed()
        // 65001 is the Windows code page number for UTF-8; any other value, or none, means CP1252.
        val utf8 = matcher.readUInt(header + 28L) == 65001L
        // Bit 0 of the extra-data flags marks multibyte overlap bytes, every other bit one
        // trailing entry after each text record.
        val extraFlags = if (headerLength >= 0xE4) matcher.readUShort(header + 0xF2L) ?: 0 else 0
        val text = ByteArrayOutputStream()
        for (index in 1..textRecords) {
            cancelCheck()
            if (index >= records.size) malformed()
            // A record ends where the next one starts; the last record runs to the end of the
            // file.
            val end = if (index + 1 < records.size) records[index + 1] else bytes.size
            if (records[index] > end || end > bytes.size) malformed()
            val record = bytes.copyOfRange(records[index], end)
            val data = record.copyOf(record.size - trailingSize(record, extraFlags))
            when (compression) {
                1 -> text.write(data)
                2 -> text.write(palmDocDecompress(data))
                else -> throw PublicationParseException(UnsupportedFeature("kindle_compression_$compression"))
            }
            if (text.size() >= textLength) break
        }
        // Output can overshoot the declared length and is cut: 10240 bytes with textLength 10000
        // keeps 10000.
        val html = text.toByteArray().let { it.copyOf(minOf(it.size.toLong(), textLength).toInt()) }
        // Bit 0x40 of the field at header+128 gates EXTH reading; without it the cover search gets
        // an empty map.
        val exth = if ((matcher.readUInt(header + 128L) ?: 0L) and 0x40L != 0L) {
            MobiUtils.readExthRecords(matcher, header.toLong(), bytes.size.toLong(), headerLength)
        } else emptyMap()
        fun decodeText(value: ByteArray) = if (utf8) value.decodeToString() else MobiUtils.decodeCp1252(value)
        val fullName = matcher.readUInt(header + 84L)?.let { offset ->
            matcher.readUInt(header + 88L)?.let { length -> matcher.readBytes(header + offset, length) }
        }
        // EXTH 503 wins over the full name; a title of only whitespace becomes null.
        val title = (exth[503L] ?: fullName)?.let(::decodeText)?.trim()?.takeIf(String::isNotEmpty)
        return KindleDecoded(
            html = decodeText(html),
            metadataTitle = title,
            utf8 = utf8,
            cover = MobiUtils.findCoverImage(matcher, records, exth, header.toLong(), bytes.size),
        )
    }

    /** Bytes at the end of a text record that are not text: trailing entries, then multibyte overlap. */
    private fun trailingSize(record: ByteArray, flags: Int): Int {
        var size = 0
        // Bits above bit 0 each mark one entry; they are read lowest first, each entry lying just
        // before the ones already counted.
        var entries = flags shr 1
        while (entries != 0) {
            if (entries and 1 != 0) {
                // Each entry ends with its own size, written backwards in 7-bit groups.
                var value = 0
                // Reads up to four bytes before the part already counted; a byte with the high bit
                // set restarts the value, so 0x81 0x05 gives (1 shl 7) or 5 = 133 bytes.
                for (position in maxOf(0, record.size - size - 4) until record.size - size) {
                    val byte = record[position].toInt() and 0xFF
                    if (byte and 0x80 != 0) value = 0
                    value = (value shl 7) or (byte and 0x7F)
                }
                size += value
            }
            entries = entries shr 1
        }
        // The overlap count is the low two bits of the byte before the entries, plus one: 0x02
        // removes 3 bytes.
        if (flags and 1 != 0 && record.size > size) size += (record[record.size - size - 1].toInt() and 3) + 1
        return size.coerceAtMost(record.size)
    }

    /** PalmDOC LZ77: literals, literal runs, back-references and space-plus-character pairs. */
    private fun palmDocDecompress(data: ByteArray): ByteArray {
        var index = 0
        val bytes = ArrayList<Byte>(data.size * 2)
        while (index < data.size) {
            val c = data[index++].toInt() and 0xFF
            when {
                // Bytes 1 to 8 copy that many following bytes as they are, stopping at the end of
                // the input.
                c in 1..8 -> repeat(c) { if (index < data.size) bytes += data[index++] }
                c < 0x80 -> bytes += c.toByte()
                // 0xC0 to 0xFF give a space and the byte without its top bit: 0xE1 gives a space
                // and a.
                c >= 0xC0 -> { bytes += ' '.code.toByte(); bytes += (c xor 0x80).toByte() }
                else -> {
                    if (index >= data.size) break
                    // 0x80 to 0xBF pair with the next byte: the middle 11 bits are the distance
                    // back and the low 3 the length minus 3, so 0x80 0x52 copies 5 bytes from 10
                    // back.
                    val pair = (c shl 8) or (data[index++].toInt() and 0xFF)
                    val distance = (pair shr 3) and 0x7FF
                    val length = (pair and 7) + 3
                    // Copying byte by byte lets a length exceed the distance and repeat recent
                    // output; a distance of 0, or one past the output, copies nothing.
                    if (distance in 1..bytes.size) repeat(length) { bytes += bytes[bytes.size - distance] }
                }
            }
        }
        return bytes.toByteArray()
    }
}
