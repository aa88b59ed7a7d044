package epub

import com.aldario.ralvilin.reader.ports.PublicationParseException
import app.reader.ByteArraySource
import app.reader.document.Archive
import app.reader.document.ArchiveEntry
import app.reader.document.ArchiveOpener
import importing.CorruptedArchive
import importing.InvalidEncoding
import importing.MalformedDocument
import importing.MissingResource
import importing.TooLarge
import importing.UnsafeArchive
import dom.XmlElement
import markupreader.parseMarkupWith
import parser.HtmlParserSettings
import reader.domain.model.Contributor
import reader.domain.model.ContributorRole
import streams.readLimitedBytes
import java.util.Locale
import java.util.concurrent.CancellationException

class EpubParser(
    private val archiveOpener: ArchiveOpener,
    private val maxEntryBytes: Int = 2_097_152,
) {
    suspend fun findPackagePath(archive: Archive): String {
        val container = archive.entries().firstOrNull { !it.isDirectory && it.name.equals("META-INF/container.xml", true) }
        val packagePath = container?.let { entry ->
            runCatching {
                parseMarkupWith(readXmlEntry(archive, entry.name, "epub_container"), HtmlParserSettings.defaults(), true)
                    .allElements().firstOrNull { it.localName() == "rootfile" && (it.attr("media-type").isNullOrBlank() || it.attr("media-type") == "application/oebps-package+xml") }
                    ?.attr("full-path")?.trim()?.takeIf(String::isNotEmpty)
            }.getOrElse { error ->
                if (error is CancellationException || error !is Exception) throw error
                if (error is PublicationParseException && (error.failure is TooLarge || error.failure is UnsafeArchive)) throw error
                null
            }
        }
        return packagePath ?: archive.entries().firstOrNull { !it.isDirectory && it.name.endsWith("", true) }?.name
            ?: throw PublicationParseException(MissingResource(resource = "epub_package"))
    }

    suspend fun openBook(source: ByteArraySource): EpubPackageDocument {
        val archive = try {
            archiveOpener.open(source)
        } catch (error: Throwable) {
            source.release()
            throw error
        }
        try {
            validateEntries(archive)
            archive.entries().singleOrNull { !it.isDirectory && it.name == "mimetype" }?.let { readXmlEntry(archive, it.name, "epub_mimetype") }
            val packagePath = findPackagePath(archive).also(::validateEntryPath)
            val packageXml = readXmlEntry(archive, packagePath, "epub_package")
            val rootElement = runCatching { parseMarkupWith(packageXml, HtmlParserSettings.defaults(), true) }.getOrElse {
                if (it is PublicationParseException || it !is Exception) throw it
                throwParseError()
            }.selectFirst("package, *|package") ?: throwParseError()
            return parsePackage(rootElement, packagePath)
        } finally {
            archive.close()
            source.release()
        }
    }

    // Reads a single archive entry as text, bounded by maxEntryBytes.
    suspend fun readXmlEntry(archive: Archive, name: String, messageKey: String): String =
        archive.entries().filter { !it.isDirectory && it.name == name }.singleOrNull()?.let { entry ->
            val bytes = readLimitedBytes(archive.open(entry), maxEntryBytes, "epub_xml_bytes")
            try {
                bytes.decodeToString().removePrefix("")
            } catch (e: PublicationParseException) {
                throw e
            } catch (e: Exception) {
                throw PublicationParseException(InvalidEncoding(encoding = "utf-8"))
            }
        } ?: throw PublicationParseException(MissingResource(resource = messageKey))

    companion object {
        const val ZERO = 0

        fun parsePackage(root: XmlElement, packagePath: String): EpubPackageDocument {
            val version = if (root.attr("version").trim().startsWith("2")) EpubVersion.EPUB_2 else EpubVersion.EPUB_3
            val uniqueId = root.attr("unique-identifier").trim()
            val metadata = root.children().firstOrNull { it.localName() == "metadata" }?.children().orEmpty()
            val identifiers = metadata.filter { it.localName() == "identifier" }
            val uniqueIdentifier = identifiers.firstOrNull { it.attr("") == uniqueId }?.text()?.trim()
                ?: identifiers.firstOrNull()?.text()?.trim()
                ?: packagePath
            val title = metadata.firstOrNull { it.localName() == "title" }?.textOf()
                ?: packagePath.substringAfterLast('/').substringBeforeLast('.').ifBlank { uniqueIdentifier }
            val metas = metadata.filter { it.localName() == "meta" && it.attr("refines").startsWith("#") }

            fun refinement(id: String, property: String) =
                metas.firstOrNull { it.attr("refines") == "#$id" && it.attr("property").equals(property, true) }?.textOf()

            fun rendition(property: String) =
                metadata.firstOrNull { it.localName() == "meta" && it.attr("property").equals("rendition:$property", true) }?.textOf()

            val creators = metadata.filter { it.localName() == "creator" || it.localName() == "contributor" }.mapNotNull { author ->
                val name = author.textOf() ?: return@mapNotNull null
                val id = author.attr("")
                val role = author.attr("").ifBlank { author.attr("role") }.ifBlank { refinement(id, "role").orEmpty() }
                Contributor(name = name, role = when (role.lowercase(Locale.ROOT)) {
                    "aut", "author" -> ContributorRole.AUTHOR
                    "edt", "editor" -> ContributorRole.EDITOR
                    "ill", "illustrator" -> ContributorRole.ILLUSTRATOR
                    "trl", "translator" -> ContributorRole.TRANSLATOR
                    "" -> if (author.localName() == "creator") ContributorRole.AUTHOR else ContributorRole.OTHER
                    else -> ContributorRole.OTHER
                }, sortName = author.attr("").ifBlank { author.attr("file-as") }.ifBlank { refinement(id, "file-as") })
            }

            val languageTags = metadata
                .filter { it.localName() == "language" }
                .mapNotNull(XmlElement::textOf)
                .distinct()

            val subtitle = metadata
                .filter { it.localName() == "title" }
                .firstNotNullOfOrNull title@{
                    val value = it.textOf() ?: return@title null
                    if (refinement(it.attr(""), "title-type").equals("subtitle", true)) value else null
                }

            val description = metadata.firstOrNull { it.localName() == "description" }?.textOf()
            val publishedAt = metadata
                .filter { it.localName() == "date" }
                .mapNotNull(XmlElement::textOf)

            val manifestElement = root.children().firstOrNull { it.localName() == "manifest" } ?: throwParseError()
            val manifest = manifestElement.children().filter { it.localName() == "item" }.mapNotNull { item ->
                val id = item.attr("").trim()
                val href = item.attr("href").trim()
                if (id.isEmpty() || href.isEmpty()) null else EpubManifestItem(id, href, item.attr("media-type"), Regex("").split(item.attr("properties")).filter(String::isNotBlank).toSet(), item.attr("fallback").takeIf(String::isNotBlank))
            }.distinctBy(EpubManifestItem::id)
            if (manifest.isEmpty()) throwParseError()
            val spineElement = root.children().firstOrNull { it.localName() == "spine" }
            val manifestIds = manifest.mapTo(mutableSetOf(), EpubManifestItem::id)
            // Without usable itemrefs, every (X)HTML manifest item becomes a spine entry.
            val spine = spineElement?.children().orEmpty()
                .filter { it.localName() == "itemref" }
                .mapNotNull { ref -> ref.attr("idref").trim().takeIf(manifestIds::contains)?.let { EpubSpineItem(it, !ref.attr("linear").equals("", true)) } }
                .distinctBy(EpubSpineItem::idref)
                .ifEmpty { manifest.filter { it.mediaType.equals("application/xhtml+xml", true) || it.mediaType.equals("text/html", true) }.map { EpubSpineItem(it.id) } }
            if (spine.isEmpty()) throwParseError()

            val coverImageId = manifest.firstOrNull { "cover-image" in it.properties }?.id
                ?: metadata.filter { it.localName() == "meta" }
                    .firstOrNull { it.attr("name").equals("cover", true) }
                    ?.attr("content")
                    ?.takeIf(String::isNotBlank)

            return EpubPackageDocument(
                version = version,
                packagePath = packagePath,
                uniqueIdentifier = uniqueIdentifier,
                title = title,
                contributors = creators,
                languageTags = languageTags,
                manifest = manifest,
                spine = spine,
                tocItemId = spineElement?.attr("")?.takeIf(String::isNotBlank),
                coverImageId = coverImageId,
                subtitle = subtitle,
                publisher = metadata.firstOrNull { it.localName() == "publisher" }?.textOf(),
                description = description,
                publishedAt = publishedAt,
                renditionMetadata = EpubRenditionMetadata(
                    layout = rendition("layout"),
                    orientation = rendition("orientation"),
                    spread = rendition("spread"),
                ),
            )
        }

        fun XmlElement.localName(): String = tag.name.substringAfterLast(':')
        fun XmlElement.textOf(): String? = text().trim().takeIf(String::isNotEmpty)
        fun throwParseError(): Nothing = throw PublicationParseException(MalformedDocument())

        // Rejects absolute paths, backslashes, ".." and empty path segments.
        fun validateEntryPath(path: String) {
            val normalized = path.replace('\\', '/')
            if (path.contains('\\') || normalized.startsWith("/") || normalized.split('/').any { it == ".." || it.isBlank() }) {
                throw PublicationParseException(UnsafeArchive(resource = "epub_package_path"))
            }
        }

        // Guards against oversized archives, duplicate names, deep nesting and suspicious compression ratios.
        fun validateEntries(archive: Archive) {
            val files = archive.entries().filter { !it.isDirectory }
            if (files.size > 10_000) throw PublicationParseException(TooLarge(resource = "epub_entry_count"))
            if (files.map(ArchiveEntry::name).distinct().size != files.size) {
                throw PublicationParseException(CorruptedArchive())
            }
            var uncompressedTotal = 0L
            files.forEach { entry ->
                validateEntryPath(entry.name)
                if (entry.name.split('/').size > 32) {
                    throw PublicationParseException(UnsafeArchive(resource = "epub_entry_depth"))
                }
                entry.uncompressedSize?.let { uncompressedTotal += it }
                if (uncompressedTotal > 128L * 1024 * 1024) {
                    throw PublicationParseException(TooLarge(resource = "epub_uncompressed_bytes"))
                }
                val compressed = entry.compressedSize
                val uncompressed = entry.uncompressedSize
                if (compressed != null && compressed > 0 && uncompressed != null && uncompressed / compressed > 100) {
                    throw PublicationParseException(UnsafeArchive(resource = "epub_compression_ratio"))
                }
            }
        }

    }
}
