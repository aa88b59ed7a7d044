/*
 * Sorts a probe's raw bytes into a publication format by trying signatures in a fixed order, with
 * the first match winning. ZIP archives are tried first, using their leading local headers and
 * entry names. Next come a PDF signature, a Palm database with a MOBI header and an RTF opening.
 * Last, the bytes are decoded and the text is tested as FictionBook XML, as HTML or as plain text.
 * The file extension and media type hint mostly just add evidence to a match. A binary extension
 * or ebook MIME type with no matching signature gives Unsupported, and a txt or text extension can
 * still admit undecodable bytes as legacy text.
 */
package importing

import java.nio.charset.CharacterCodingException
import java.util.Locale
import reader.domain.model.PublicationFormat

/**
 * Probes longer than maxProbeBytes are refused before any parsing. The default is 8 MiB, and the
 * init block rejects zero or negative limits.
 */
class FormatDetector(private val maxProbeBytes: Int = 8 * 1024 * 1024) {
    /**
     * hasUtf16Bom stays false when UTF-16 is guessed without a BOM, so only a real BOM adds BOM
     * evidence.
     */
    private data class DecodedText(val text: String, val hasUtf8Bom: Boolean = false, val hasUtf16Bom: Boolean = false)
    /**
     * data holds the entry's bytes as stored in the archive and is never inflated. That is why
     * only an uncompressed mimetype entry is ever read as text.
     */
    private data class ZipEntryProbe(val name: String, val compressionMethod: Int, val data: ByteArray)

    init {
        require(maxProbeBytes > 0) { "maxProbeBytes must be positive" }
    }

    /**
     * Every branch returns, so the order of checks is the order of priority. For example, a ZIP
     * named book.pdf is judged only as an archive and never reaches the PDF check.
     */
    fun detect(probe: FormatProbe): WorkflowCommand {
        val bytes = probe.bytes
        // A probe one byte over the limit returns probe_limit_exceeded whatever its content.
        if (bytes.size > maxProbeBytes) return Unsupported(diagnosticCode = "probe_limit_exceeded")
        // The empty default means a name with no dot gives "". For example, "Book.TXT" gives
        // "txt".
        val extension = probe.displayName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        val mimeType = probe.mediaTypeHint?.lowercase(Locale.ROOT)

        // The ZIP branch never falls through to the later checks. An archive nobody recognises
        // ends at RequiresArchiveResolution.
        if (bytes.startsWith(ZIP_LOCAL_HEADER_SIGNATURE)) {
            // Walk the consecutive local file headers at the start of the archive.
            val entries = buildList {
                var cursor = 0
                // A local file header is 30 bytes. By the ZIP layout, offset 6 holds the
                // general-purpose flags, 8 the compression method, 18 the compressed size, 26 the
                // name length and 28 the extra-field length.
                while (
                    cursor + 30 <= bytes.size &&
                    bytes.readLittleEndianInt(cursor) == 0x04034B50
                ) {
                    val flags = bytes.readLittleEndianShort(cursor + 6)
                    val compressionMethod = bytes.readLittleEndianShort(cursor + 8)
                    val compressedSize = bytes.readLittleEndianInt(cursor + 18)
                    val nameLength = bytes.readLittleEndianShort(cursor + 26)
                    val extraLength = bytes.readLittleEndianShort(cursor + 28)
                    // A negative size (a size field above Int.MAX_VALUE) or a nameless entry ends
                    // the walk, but the entries gathered so far are kept.
                    if (compressedSize < 0 || nameLength <= 0) break
                    val nameStart = cursor + 30
                    val dataStart = nameStart + nameLength + extraLength
                    // With flag bit 3 set the sizes follow the data in a data descriptor.
                    val descriptorStart =
                        if ((flags and 0x08) != 0 && compressedSize == 0) bytes.findDataDescriptor(dataStart) else null
                    // When a data descriptor is found, the data ends where the descriptor starts,
                    // and its 16 bytes (signature, CRC, two sizes) are skipped. If flag bit 3 is
                    // set but no descriptor matches, the data ends at dataStart and the entry is
                    // empty.
                    val dataEnd = descriptorStart ?: (dataStart + compressedSize)
                    val nextCursor = if (descriptorStart != null) descriptorStart + 16 else dataEnd
                    // dataEnd never exceeds nextCursor, so this one check keeps both copyOfRange
                    // calls in bounds. A truncated last entry stops the walk instead of throwing.
                    if (dataStart > bytes.size || nextCursor > bytes.size) break
                    val nameBytes = bytes.copyOfRange(nameStart, nameStart + nameLength)
                    val name = nameBytes.decodeZipEntryName()
                    add(ZipEntryProbe(name, compressionMethod, bytes.copyOfRange(dataStart, dataEnd)))
                    cursor = nextCursor
                }
            }
            // The name must be exactly "mimetype", case-sensitive, and the entry must be stored
            // uncompressed (method 0).
            val firstZipEntry = entries.firstOrNull { it.name == "mimetype" && it.compressionMethod == 0 }
            val mimeFromArchive = firstZipEntry?.data?.decodeToString()
            // EPUB needs the entry's exact bytes. The ODT test below trims first, so
            // "application/vnd.oasis.opendocument.text\n" still matches ODT.
            if (mimeFromArchive == "application/epub+zip") {
                return Detected(
                    PublicationFormat.EPUB,
                    buildList {
                        add(Evidence.ZIP_MAGIC)
                        add(Evidence.EPUB_MIMETYPE_ENTRY)
                        if (mimeType == "application/epub+zip") add(Evidence.MIME_HINT)
                        if (extension == "epub") add(Evidence.EXTENSION_HINT)
                    }
                )
            }
            val archiveMime = mimeFromArchive
                ?.trim()
            if (archiveMime == "application/vnd.oasis.opendocument.text") {
                return Detected(
                    PublicationFormat.ODT,
                    buildList {
                        add(Evidence.ZIP_MAGIC)
                        add(Evidence.ODT_MIMETYPE_ENTRY)
                        if (mimeType == "application/vnd.oasis.opendocument.text") add(Evidence.MIME_HINT)
                        if (extension == "odt") add(Evidence.EXTENSION_HINT)
                    }
                )
            }
            // Any entry ending in .fb2, in any case, wins here. This check comes before DOCX, so a
            // DOCX that also holds an .fb2 file is reported as FB2_ZIP.
            if (entries.any { it.name.lowercase(Locale.ROOT).endsWith(".fb2") }) {
                return Detected(
                    PublicationFormat.FB2_ZIP,
                    buildList {
                        add(Evidence.ZIP_MAGIC)
                        add(Evidence.FB2_ZIP_ENTRY)
                        if (extension == "zip" || extension == "fb2zip") add(Evidence.EXTENSION_HINT)
                    }
                )
            }
            // Names are lowercased so that "[Content_Types].xml" matches the lowercase
            // DOCX_ENTRY_NAMES.
            val entryNames = entries.map { it.name.lowercase(Locale.ROOT) }.toSet()
            if (entryNames.containsAll(DOCX_ENTRY_NAMES)) {
                return Detected(
                    PublicationFormat.DOCX,
                    buildList {
                        add(Evidence.ZIP_MAGIC)
                        add(Evidence.DOCX_ARCHIVE_ENTRIES)
                        if (mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document") {
                            add(Evidence.MIME_HINT)
                        }
                        if (extension == "docx") add(Evidence.EXTENSION_HINT)
                    }
                )
            }
            // SRT needs all three kinds of entry and adds no hint evidence.
            if (
                entryNames.contains("description.json") &&
                entryNames.contains("navigation.json") &&
                entryNames.any { it.startsWith("content") && it.endsWith(".html") }
            ) {
                return Detected(
                    PublicationFormat.SRT,
                    listOf(Evidence.ZIP_MAGIC, Evidence.SRT_ARCHIVE_ENTRIES)
                )
            }
            val htmlZipEntry = entryNames.any {
                it.endsWith(".html") || it.endsWith(".htm") || it.endsWith(".xhtml")
            }
            // At least one HTML-like entry is needed, plus an htmlz extension, an index page or an
            // .opf entry. A plain .zip holding only chapter1.xhtml fails this and falls through to
            // archive resolution.
            if (
                (
                    extension == "htmlz" ||
                        entryNames.contains("index.html") ||
                        entryNames.contains("index.htm") ||
                        entryNames.any { it.endsWith(".opf") }
                    ) && htmlZipEntry
            ) {
                return Detected(
                    PublicationFormat.HTML,
                    buildList {
                        add(Evidence.ZIP_MAGIC)
                        add(Evidence.HTML_DOCUMENT)
                        if (extension == "htmlz") add(Evidence.EXTENSION_HINT)
                    }
                )
            }
            return RequiresArchiveResolution(listOf(Evidence.ZIP_MAGIC, Evidence.ARCHIVE_CANDIDATE))
        }

        // The PDF signature may start anywhere within the first 1 KiB.
        val pdfSignature = PDF_SIGNATURE
        // Offsets run from 0 up to 1024, inclusive. When the probe is shorter than the signature,
        // the upper bound is negative and the range is empty, so no match is possible.
        if ((0..minOf(1024, bytes.size - pdfSignature.size)).any { bytes.matchesAt(it, pdfSignature) }) {
            return Detected(
                PublicationFormat.PDF,
                buildList {
                    add(Evidence.PDF_HEADER)
                    if (mimeType == "application/pdf") add(Evidence.MIME_HINT)
                    if (extension == "pdf") add(Evidence.EXTENSION_HINT)
                }
            )
        }

        val headerOffset = bytes.mobiPdbHeaderOffsetOrNull()
        // The MOBI magic is expected 16 bytes past the reported header offset.
        if (headerOffset != null && bytes.matchesAt(headerOffset + 16, MOBI_MAGIC)) {
            // The version is a big-endian int at header offset 36. If fewer than 40 bytes remain,
            // it is null and detection moves on to the text checks.
            val mobiVersion = bytes
                .takeIf { headerOffset + 40 <= it.size }
                ?.readBigEndianInt(headerOffset + 36)
            if (mobiVersion != null) {
                // Version 8 or higher counts as AZW3 and adds KF8 evidence. For example, version 6
                // gives MOBI.
                val format = if (mobiVersion >= 8) PublicationFormat.AZW3 else PublicationFormat.MOBI
                return Detected(
                    format,
                    buildList {
                        add(Evidence.KINDLE_PALM_DATABASE)
                        add(Evidence.KINDLE_MOBI_HEADER)
                        if (format == PublicationFormat.AZW3) add(Evidence.KINDLE_KF8_HEADER)
                        if (mimeType in MOBI_MIME_TYPES) add(Evidence.MIME_HINT)
                        if (extension in format.extensions) add(Evidence.EXTENSION_HINT)
                    }
                )
            }
        }

        var textStart = 0
        if (bytes.startsWith(UTF8_BOM_BYTES)) textStart = UTF8_BOM_BYTES.size
        // Each byte is read as a char, so after an optional UTF-8 BOM the leading ASCII spaces,
        // tabs and newlines are skipped before the RTF signature is looked for.
        while (textStart < bytes.size && bytes[textStart].toInt().toChar().isWhitespace()) textStart++
        val rtfSignature = "{\\rtf".encodeToByteArray()
        if (
            textStart + rtfSignature.size <= bytes.size &&
            rtfSignature.indices.all { bytes[textStart + it] == rtfSignature[it] }
        ) {
            return Detected(
                PublicationFormat.RTF,
                buildList {
                    add(Evidence.RTF_HEADER)
                    if (mimeType in RTF_MIME_TYPES) add(Evidence.MIME_HINT)
                    if (extension == "rtf") add(Evidence.EXTENSION_HINT)
                }
            )
        }

        // At this point no binary signature has matched. A name or MIME type claiming such a
        // format therefore means the content contradicts the claim.
        if (extension in BINARY_EXTENSIONS || mimeType in EBOOK_MIME_TYPES) {
            return Unsupported(diagnosticCode = "content_signature_mismatch")
        }

        // BOMs are checked before the BOM-less UTF-16 guesses, and little-endian is tried first.
        // Without either, the bytes must be strict UTF-8.
        val decodedText = try {
            when {
                bytes.startsWith(UTF8_BOM_BYTES) -> DecodedText(
                    text = bytes.copyOfRange(UTF8_BOM_BYTES.size, bytes.size)
                        .decodeToString(throwOnInvalidSequence = true),
                    hasUtf8Bom = true,
                    hasUtf16Bom = false
                )
                bytes.startsWith(UTF16_BE_BOM) -> DecodedText(
                    text = bytes.decodeUtf16(littleEndian = false, start = UTF16_BE_BOM.size),
                    hasUtf8Bom = false,
                    hasUtf16Bom = true
                )
                bytes.startsWith(UTF16_LE_BOM) -> DecodedText(
                    text = bytes.decodeUtf16(littleEndian = true, start = UTF16_LE_BOM.size),
                    hasUtf8Bom = false,
                    hasUtf16Bom = true
                )
                bytes.startsWithUtf16Tag(littleEndian = true) -> DecodedText(
                    text = bytes.decodeUtf16(littleEndian = true, start = 0),
                    hasUtf8Bom = false,
                    hasUtf16Bom = false
                )
                bytes.startsWithUtf16Tag(littleEndian = false) -> DecodedText(
                    text = bytes.decodeUtf16(littleEndian = false, start = 0),
                    hasUtf8Bom = false,
                    hasUtf16Bom = false
                )
                else -> DecodedText(
                    bytes.decodeToString(throwOnInvalidSequence = true),
                    hasUtf8Bom = false,
                    hasUtf16Bom = false
                )
            }
        } catch (ignored: CharacterCodingException) {
            // Strict UTF-8 decoding throws CharacterCodingException on malformed input.
            null
        } catch (ignored: IllegalArgumentException) {
            // decodeUtf16 throws IllegalArgumentException when the byte count after the BOM is
            // odd.
            null
        }

        if (decodedText == null) {
            // Undecodable text files with many high bytes and no NULs are taken as a legacy 8-bit encoding.
            if (extension in TEXT_EXTENSIONS) {
                // Only bytes 0xC0 and above are counted. For example, a .txt with three such
                // bytes, no NUL and at most one control byte other than tab, LF or CR is accepted.
                val nonAscii = bytes.count { (it.toInt() and 0xFF) >= 0xC0 }
                val containsNul = bytes.any { it.toInt() == 0 }
                val controlLike = bytes.count {
                    val value = it.toInt() and 0xFF
                    value < 0x20 && value !in listOf(0x09, 0x0A, 0x0D)
                }
                if (nonAscii >= 3 && !containsNul && controlLike <= 1) {
                    return Detected(
                        PublicationFormat.PLAIN_TEXT,
                        listOf(Evidence.LEGACY_CYRILLIC_TEXT, Evidence.EXTENSION_HINT)
                    )
                }
            }
            // Without a txt or text extension, undecodable bytes always end here.
            return Unsupported(diagnosticCode = "unknown_binary")
        }

        val (rawText, hasUtf8Bom, hasUtf16Bom) = decodedText
        // A leading U+FEFF left in the decoded text is dropped, so the checks below see the first
        // real character.
        val text = rawText.removePrefix("\uFEFF")
        val xmlBody = text.trimStart()

        // Text that opens with '<' is tested only as FictionBook or HTML. It can never become
        // plain text and otherwise ends as unsupported_xml_root.
        if (xmlBody.startsWith("<")) {
            // The whole text is searched, and an optional namespace prefix is allowed, so
            // "<fb:FictionBook xmlns:fb=...>" matches, in any case.
            if (FICTION_BOOK_ROOT_PATTERN.containsMatchIn(text)) {
                return Detected(
                    PublicationFormat.FB2,
                    buildList {
                        add(Evidence.XML_FICTION_BOOK_ROOT)
                        if (hasUtf8Bom) add(Evidence.UTF8_BOM)
                        if (hasUtf16Bom) add(Evidence.UTF16_BOM)
                        if (mimeType in XML_MIME_TYPES) add(Evidence.MIME_HINT)
                        if (extension == "fb2") add(Evidence.EXTENSION_HINT)
                    }
                )
            }
            // Only the first 8 * 1024 characters are checked, and they are lowercased so every
            // pattern below can be lowercase.
            val htmlPrelude = xmlBody.take(8 * 1024).lowercase(Locale.ROOT)
            val looksLikeHtml =
                htmlPrelude.startsWith("<!doctype html") ||
                    HTML_ROOT_PATTERN.containsMatchIn(htmlPrelude) ||
                    (htmlPrelude.contains("<body") && (
                        htmlPrelude.contains("<p") ||
                            htmlPrelude.contains("<h1") ||
                            htmlPrelude.contains("<div")
                        )) ||
                    Regex("^<(?:h[1-6]|p|div|section|article|ul|ol|table|blockquote|pre)(?:\\s|>)")
                        .containsMatchIn(htmlPrelude)
            if (looksLikeHtml) {
                return Detected(
                    PublicationFormat.HTML,
                    buildList {
                        add(Evidence.HTML_DOCUMENT)
                        if (hasUtf8Bom) add(Evidence.UTF8_BOM)
                        if (hasUtf16Bom) add(Evidence.UTF16_BOM)
                        if (mimeType in HTML_MIME_TYPES) add(Evidence.MIME_HINT)
                        if (extension in HTML_EXTENSIONS) add(Evidence.EXTENSION_HINT)
                    }
                )
            }
            return Unsupported(diagnosticCode = "unsupported_xml_root")
        }

        if (text.contains('\u0000') || text.count { it < ' ' && it !in "\r\n\t" } > 1) {
            return Unsupported(diagnosticCode = "unsupported_content")
        }
        return Detected(
            PublicationFormat.PLAIN_TEXT,
            buildList {
                if (hasUtf8Bom) add(Evidence.UTF8_BOM)
                if (hasUtf16Bom) add(Evidence.UTF16_BOM)
                add(Evidence.VALID_UTF8_TEXT)
                if (mimeType?.startsWith("text/") == true) add(Evidence.MIME_HINT)
                if (extension in TEXT_EXTENSIONS) add(Evidence.EXTENSION_HINT)
            }
        )
    }

    private companion object {
        val ZIP_LOCAL_HEADER_SIGNATURE = byteArrayOf(0x50, 0x4B, 0x03, 0x04)
        val MOBI_MAGIC = "MOBI".encodeToByteArray()
        val BOOKMOBI_MAGIC = "BOOKMOBI".encodeToByteArray()
        val UTF8_BOM_BYTES = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())
        val UTF16_BE_BOM = byteArrayOf(0xFE.toByte(), 0xFF.toByte())
        val UTF16_LE_BOM = byteArrayOf(0xFF.toByte(), 0xFE.toByte())
        val XML_MIME_TYPES = setOf("application/x-fictionbook+xml", "application/xml", "text/xml")
        val MOBI_MIME_TYPES = setOf("application/x-mobipocket-ebook", "application/vnd.amazon.ebook")
        val BINARY_EXTENSIONS = setOf("pdf", "mobi", "azw", "azw3", "docx", "odt")
        /**
         * Together with BINARY_EXTENSIONS, these MIME types turn a failed signature match into
         * content_signature_mismatch.
         */
        val EBOOK_MIME_TYPES = MOBI_MIME_TYPES +
            setOf(
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.oasis.opendocument.text"
            )
        /**
         * Lowercase, because they are compared with lowercased entry names.
         */
        val DOCX_ENTRY_NAMES = setOf("[content_types].xml", "word/document.xml")
        val TEXT_EXTENSIONS = setOf("txt", "text")
        val HTML_EXTENSIONS = setOf("html", "htm", "xhtml")
        val HTML_MIME_TYPES = setOf("text/html", "application/xhtml+xml")
        val RTF_MIME_TYPES = setOf("application/rtf", "text/rtf", "application/x-rtf")
        /**
         * Matches the opening tag with any attributes, with or without a namespace prefix.
         */
        val FICTION_BOOK_ROOT_PATTERN = Regex(
            """<(?:(?:[A-Za-z_][\w.-]*):)?FictionBook\b[^>]*>""",
            RegexOption.IGNORE_CASE
        )
        /**
         * Used on lowercased text, so it needs no case flag.
         */
        val HTML_ROOT_PATTERN = Regex("<(?:html|head|body)\\b")

        /**
         * Each two-byte unit is appended as one char without checking surrogates. For example,
         * little-endian bytes 0x41 0x00 give 'A'.
         */
        fun ByteArray.decodeUtf16(littleEndian: Boolean, start: Int): String {
            // An odd byte count throws here, and detect turns that into an undecodable result.
            require((size - start) % 2 == 0) { "UTF-16 byte count must be even" }
            val builder = StringBuilder((size - start) / 2)
            var index = start
            while (index < size) {
                val first = this[index].toInt() and 0xFF
                val second = this[index + 1].toInt() and 0xFF
                val code = if (littleEndian) first or (second shl 8) else (first shl 8) or second
                builder.append(code.toChar())
                index += 2
            }
            return builder.toString()
        }

        /**
         * Finds the first descriptor signature whose compressed-size field, at +8, equals its
         * distance from dataStart. For example, 100 bytes of data starting at 50 match a
         * descriptor at 150 that records 100. Returns null when fewer than 16 bytes remain.
         */
        fun ByteArray.findDataDescriptor(dataStart: Int): Int? =
            (dataStart..size - 16).firstOrNull {
                readLittleEndianInt(it) == 0x08074B50 && readLittleEndianInt(it + 8) == it - dataStart
            }

        /**
         * Tries strict UTF-8 first and then falls back to lenient decoding, which puts U+FFFD in
         * place of bad sequences. The name is therefore never null and never throws.
         */
        fun ByteArray.decodeZipEntryName(): String {
            val utf8 = try {
                decodeToString(throwOnInvalidSequence = true)
            } catch (ignored: CharacterCodingException) {
                null
            } catch (ignored: IllegalArgumentException) {
                null
            }
            return utf8 ?: decodeToString()
        }
    }
}
