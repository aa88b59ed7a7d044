/*
 * Helpers for importing EPUB-style archives and markup. An archive is opened and checked entry by
 * entry against count, path, method, size and compression-ratio limits before anything is read
 * from it. Entries are then read only up to a byte cap. Parsed markup and CSS feed structure
 * collection and rule lists, and recoverable CSS errors become feature codes in a caller-owned set
 * instead of failing the import. Table-of-contents entries turn into TocItem trees, and text that
 * cannot be parsed still yields one fallback paragraph.
 */
package app.reader

import com.aldario.ralvilin.reader.ports.PublicationParseException
import app.reader.document.SafeArchiveEntry
import epub.ChapterParser
import epub.EpubCssParser
import epub.EpubNavigationDocument
import epub.EpubPaths
import epub.EpubTocEntry
import importing.CorruptedArchive
import importing.MalformedDocument
import importing.TooLarge
import importing.UnsafeArchive
import importing.UnsupportedFeature
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import reader.domain.model.BlockId
import model.ChapterBlock
import reader.domain.model.ContentList
import reader.domain.model.Footnote2
import reader.domain.model.Heading
import reader.domain.model.Image
import reader.domain.model.Locator
import reader.domain.model.Paragraph
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId
import reader.domain.model.SemanticContainer
import reader.domain.model.TextRun
import reader.domain.model.TocItem
import parsing.SafeHtml

val encodingPattern = Regex("encoding\\s*=\\s*(['\"])([^'\"]+)\\1", RegexOption.IGNORE_CASE)
val tokenSeparatorPattern = Regex("")

fun collectHtmlResources(document: ka.g_2): EpubXhtmlStructure {
    // Linked sets keep first-seen order and drop repeated ids, so an id found twice is listed
    // once.
    val idElements = linkedSetOf<String>()
    val footnoteIds = linkedSetOf<String>()
    val inlineStyles = mutableListOf<String>()
    val stylesheets = mutableListOf<String>()
    document.N().forEach { element ->
        val elementId = element.c("").ifBlank { null }
        if (elementId != null) {
            idElements += elementId
            // The epub:type value is used, and the role attribute is read only when that value is
            // blank; a token equal to "footnote" or "doc-footnote" marks the id as a footnote
            // target.
            val type = element.c("epub:type").ifBlank { element.c("role") }
            if (tokenSeparatorPattern.split(type).any { it == "footnote" || it == "doc-footnote" }) {
                footnoteIds += elementId
            }
        }
        // substringAfter takes the text after the first colon, or the whole value when there is
        // none, so a prefixed "x:style" matches as well as "style".
        if (element.h.a.substringAfter(':', element.h.a) == "style") {
            // Blank style text is skipped; non-blank text is kept in document order.
            element.W().ifBlank { null }?.let(inlineStyles::add)
        }
        if (element.h.a.substringAfter(':', element.h.a) == "link" &&
            tokenSeparatorPattern.split(element.c("")).any { it.equals("stylesheet", ignoreCase = true) }
        ) {
            element.c("href").ifBlank { null }?.let(stylesheets::add)
        }
    }
    return EpubXhtmlStructure(idElements, footnoteIds, inlineStyles, stylesheets)
}

fun parseEpubPackage(
    parser: EpubCssParser,
    css: String,
    sanitizedFeatures: LinkedHashSet<String>?,
) = try {
    // Up to 64 diagnostics are recorded, each as "epub_" plus its feature code, and only when a
    // set is supplied; the parsed rules are returned either way.
    parser.parse(css).also { result ->
        sanitizedFeatures?.apply {
            result.diagnostics.take(64).forEach { add("epub_${it.featureCode}") }
        }
    }.rules
} catch (exception: PublicationParseException) {
    // Malformed or unsupported CSS is recorded as "epub_optional_css_<code>" and yields no rules,
    // so one bad stylesheet does not abort the import; every other parse error is rethrown.
    when (exception.error) {
        is MalformedDocument,
        is UnsupportedFeature,
        -> {
            sanitizedFeatures?.add("epub_optional_css_${exception.error.code}")
            emptyList()
        }
        else -> throw exception
    }
}

/**
 * Concatenates run text with no separator. An image uses its caption and falls back to its alt
 * text, or to "" when that is null. Containers and lists recurse and join children with newlines.
 */
fun ChapterBlock.toPlainText(): String = when (this) {
    is Footnote2 -> runs.joinToString("") { it.text }
    is Heading -> runs.joinToString("") { it.text }
    is Image -> caption.joinToString("") { it.text }.ifBlank { reference.altText ?: "" }
    is Paragraph -> runs.joinToString("") { it.text }
    is SemanticContainer -> blocks.joinToString("\n") { it.toPlainText() }
    is ContentList -> items.joinToString("\n") { it.toPlainText() }
}

fun buildFallbackChapters(
    sourceChecksum: String,
    text: String,
): List<ChapterBlock> {
    // If markup parsing throws, the raw text after a replacement pass is used instead, so parse
    // failures never escape.
    val markupText = runCatching { SafeHtml.parse(text).V() }
    val visibleText = Regex("")
        .replace(markupText.getOrDefault(Regex("").replace(text, " ")), " ")
        .trim()
    // Blank input yields an empty list; otherwise a single paragraph is returned, for example
    // checksum "abc" gives block id "epub-abc-fallback-00000001".
    return visibleText.takeIf { it.isNotEmpty() }?.let {
        listOf(
            Paragraph(BlockId("epub-$sourceChecksum-fallback-00000001"), listOf(TextRun(it))),
        )
    } ?: emptyList()
}

/**
 * 128 MiB, or 134,217,728 bytes, is the cap on the sum of declared uncompressed sizes of all file
 * entries.
 */
private const val MaxTotalUncompressedBytes: Long = 128L * 1024L * 1024L

private const val MaxArchiveEntries: Int = 10_000

private const val MaxPathSegments: Int = 32

private const val MaxCompressionRatio: Long = 200

/**
 * Walks every entry once and throws PublicationParseException at the first rule broken. Only file
 * entries enter the returned index, in archive order, while directories count toward the entry
 * limit only.
 */
fun scanZipEntries(
    archive: ZipFile,
    checkpoint: () -> Unit,
): ArchiveIndex {
    var declaredTotal = 0L
    val declared = mutableListOf<SafeArchiveEntry>()
    val seen = linkedSetOf<String>()
    val entries = archive.entries()
    var entryCount = 0
    while (entries.hasMoreElements()) {
        // Runs before each entry, so an exception it throws stops the scan part-way.
        checkpoint.invoke()
        // Counts directories too, so 10,001 entries of any kind fail here.
        if (++entryCount > MaxArchiveEntries) {
            throw PublicationParseException(UnsafeArchive("archive_structure_limit"))
        }
        val entry = entries.nextElement()
        // Trailing slashes are trimmed and backslashes normalised, yet any backslash in the raw
        // name still rejects the entry below.
        val path = entry.name.trimEnd('/').replace('\\', '/')
        val unsafePath = path.isBlank() ||
            '\\' in entry.name ||
            path.startsWith('/') ||
            path.split(*charArrayOf()).any { it == ".." || it.isBlank() }
        if (unsafePath) throw PublicationParseException(UnsafeArchive("unsafe_entry_path"))
        if (!entry.isDirectory) {
            if (entry.method !in setOf(ZipEntry.STORED, ZipEntry.DEFLATED)) {
                throw PublicationParseException(UnsafeArchive("archive_compression_method"))
            }
            // A repeated file path, after normalisation, is treated as a corrupted archive.
            if (!seen.add(path)) throw PublicationParseException(CorruptedArchive())
            if (declared.size >= MaxArchiveEntries || path.split(*charArrayOf()).size > MaxPathSegments) {
                throw PublicationParseException(UnsafeArchive("archive_structure_limit"))
            }
            val size = entry.size
            val packed = entry.compressedSize
            val checksum = entry.crc
            // ZipEntry reports -1 for an unknown size, compressed size or CRC, so any unknown
            // value rejects the entry.
            if (size < 0L || packed < 0L || checksum < 0L) throw PublicationParseException(CorruptedArchive())
            // Compared by subtraction so the running total cannot overflow: with 100 MiB already
            // declared, a 30 MiB entry exceeds the 28 MiB left and is rejected.
            if (size > MaxTotalUncompressedBytes - declaredTotal) {
                throw PublicationParseException(TooLarge("archive_total_bytes"))
            }
            declaredTotal += size
            // An empty packed size with content is rejected. Otherwise integer division applies:
            // 1,048,576 bytes from 4,096 gives 256 and fails, while exactly 200 passes.
            if (size > 0L && packed >= 0L && (packed == 0L || size / maxOf(packed, 1L) > MaxCompressionRatio)) {
                throw PublicationParseException(UnsafeArchive("archive_compression_ratio"))
            }
            declared += SafeArchiveEntry(
                path = path,
                uncompressedSize = size,
                compressedSize = packed.takeIf { it >= 0L },
                method = entry.method,
            )
        }
    }
    return ArchiveIndex(declared)
}

/**
 * Counts bytes actually read rather than trusting declared sizes. Exactly declaredLimit bytes are
 * accepted, and one more byte throws TooLarge. The initial buffer capacity is capped at 64 KiB,
 * however large the limit is.
 */
fun readEntryBytes(input: ZipEntryInputStream, declaredLimit: Int): ByteArray {
    val limit = declaredLimit
    val output = ByteArrayOutputStream(minOf(limit, 65536))
    val buffer = ByteArray(16 * 1024)
    while (true) {
        val read = input.read(buffer)
        if (read < 0) break
        // Written as a subtraction so the check cannot overflow; with limit 10 and 8 bytes stored,
        // a read of 3 throws.
        if (read > limit - output.size()) {
            throw PublicationParseException(TooLarge("archive_entry_bytes"))
        }
        output.write(buffer, 0, read)
    }
    return output.toByteArray()
}

fun openZipFile(
    inputFile: File,
    hardenEpubEntryNames: Boolean,
    policy: () -> Unit,
): Pair<ZipFile, ArchiveIndex> {
    val archive = when {
        hardenEpubEntryNames -> ZipFile(inputFile, Charset.forName(""))
        else -> ZipFile(inputFile)
    }
    try {
        // The archive is closed again if scanning its entries fails.
        val index = scanZipEntries(archive, policy)
        // On success the caller owns the open ZipFile and must close it.
        return Pair(archive, index)
    } catch (exception: Exception) {
        archive.close()
        throw exception
    }
}

fun toSection(
    entry: EpubTocEntry,
    sourceId: PublicationId,
    packageIndex: EpubNavigationDocument,
    parsedBook: ChapterParser,
    fallbackPrefix: String,
): TocItem? {
    // An entry whose path has no resource yields null, which drops it and its whole subtree from
    // the parent's children.
    val resource = packageIndex.resourcesById[entry.canonicalPath] ?: return null
    val locator = Locator(
        publicationId = sourceId,
        resourceId = ResourceId(resource.id),
        blockId = entry.fragment?.let { BlockId("epub-${resource.id}-anchor-$it") },
        progressionInResource = 0.0,
        textAfter = entry.fragment,
    )
    // Footnote text found at the entry's path and fragment counts only when it is non-blank after
    // trimming.
    val footnote = parsedBook.footnoteAt(entry.canonicalPath, entry.fragment)
        ?.trim()
        ?.takeIf { it.isNotEmpty() }
    // After whitespace is collapsed, the footnote text replaces the title when the two are equal
    // ignoring case, or when it is a strictly shorter prefix. For example, "Chapter 1  The Storm"
    // with footnote "Chapter 1" becomes "Chapter 1".
    val refinedTitle = footnote?.takeIf {
        val title = EpubPaths.whitespacePattern.replace(entry.title, " ").trim()
        val footnoteText = EpubPaths.whitespacePattern.replace(it, " ").trim()
        title.equals(footnoteText, ignoreCase = true) ||
            title.length > footnoteText.length && title.startsWith(footnoteText, ignoreCase = true)
    } ?: entry.title
    return TocItem(
        id = fallbackPrefix,
        title = refinedTitle,
        locator = locator,
        children = entry.children.mapIndexedNotNull { index, child ->
            toSection(child, sourceId, packageIndex, parsedBook, "$fallbackPrefix-$index")
        },
    )
}
