/*
 * Imports the bundled book into the reader database, or refreshes it when the stored copy's locale
 * or bundle version differs. importBundledBook builds a descriptor from the normalized locale and
 * the loader's version, and returns early when isBundledBookStored finds a match. Otherwise it
 * parses the sections, writes the cover bytes to an asset file, and builds the publication row and
 * the serialized structure. On first import it inserts the full publication; later it updates the
 * existing one, remapping reading positions when the stored language differs. checkBundledBook
 * runs the same stored check without importing anything.
 */
package app.reader

import android.content.Context
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import kotlinx.serialization.json.Json
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class BundledBookImporter(
    context: Context,
    private val database: ReaderDatabase,
    private val root: File,
) {
    /**
     * Supplies the bundle bytes and the version that becomes part of documentVersion.
     */
    private val cache = BundledBookLoader(BundledAssets(context))

    suspend fun importBundledBook(locale: String?) {
        val existing = database.publicationDao().selectBundledPublication()
        val book = BundledPublicationDescriptor(
            publicationId = PublicationId("bundled-ralvilin-all-secrets"),
            locale = BundledBookLoader.normalizeLocale(
                locale ?: Locale.getDefault().toLanguageTag(),
            ),
            version = cache.version,
        )
        // A single mismatch in documentVersion, first stored language or reading progress makes
        // the whole import run again.
        if (isBundledBookStored(existing, book)) return
        val sections = ArrayList<DocumentSection>()
        // The resolver maps resource ids to files under root. The callback collects sections in
        // the order the parser emits them.
        val parsed = SrtParser().parseBundledBook(
            book.publicationId,
            "bundled-book/" + book.locale,
            { id -> assetFile(root, book.publicationId, id) },
            { section -> sections.add(section) },
        )
        // Only the cover is copied out of the bundle; all reads finish before anything is written.
        val assets = listOfNotNull(parsed.metadata.cover).mapNotNull { id ->
            cache.readBundledBook(book, "srt-asset-${id.value}")?.let { bytes -> id to bytes }
        }
        for ((id, bytes) in assets) {
            val target = assetFile(root, book.publicationId, id)
            target.parentFile?.mkdirs()
            // The sync runs before any database write, so the cover file is on storage before rows
            // that reference it exist.
            FileOutputStream(target).use { stream ->
                stream.write(bytes)
                stream.fd.sync()
            }
        }

        val publicationId = book.publicationId.value
        val version = book.version
        val metadata = parsed.metadata
        // With revision "3", locale "en" and version 7 this gives "3:en:7". isBundledBookStored
        // later searches it for ":en:7".
        val documentVersion = "${parsed.revision}:${book.locale}:$version"
        val sourceId = "source:$publicationId:bundled"
        val publication = PublicationEntity(
            publicationId, metadata.title, null, metadata.description, "srt", null,
            "bundled-ralvilin-all-secrets", metadata.cover?.value, documentVersion, 0L, null, false, "hidden",
        )
        // Packaged resources come first, and LinkEntity indexes follow this order. An id in both
        // lists appears twice and is tagged "packaged" both times.
        val resources = parsed.packagedResources + parsed.resources
        val structure = DocumentStructure(
            metadata = parsed.metadata,
            documentVersion = publication.documentVersion,
            sections = sections,
            navigation = navigationEntries(parsed, book.publicationId),
            resources = resources.map { id ->
                ResourceEntry(id, origin = if (id in parsed.packagedResources) "packaged" else "bundled")
            },
        )
        val structureEntity = DocumentStructureEntity(
            publicationId,
            structure.version,
            Json.encodeToString(DocumentStructure.serializer(), structure),
            sectionsSignature(sections),
        )

        // Languages, contributors and links take their list position as their index.
        if (existing == null) {
            database.importDao().insertPublication(
                FullPublication(
                    publication,
                    metadata.languages.mapIndexed { index, language ->
                        LanguageEntity(publicationId, index, language)
                    },
                    metadata.contributors.mapIndexed { index, contributor ->
                        ContributorEntity(
                            "contributor:$publicationId:$index", publicationId, index, contributor.name, "author",
                            null, null,
                        )
                    },
                    listOf(SourceEntity(sourceId, publicationId, "bundled", "packaged", null, null, null, null, version)),
                    resources.mapIndexed { index, id ->
                        LinkEntity(
                            "link:$publicationId:$index", publicationId, index, "content", id.value, sourceId,
                            null, null, null, null,
                        )
                    },
                ),
                structureEntity,
            )
            return
        }

        // Only the first stored language is compared with the new locale.
        val storedLanguage = database.publicationDao().selectLanguages(publicationId).firstOrNull()?.language
        // The stored structure is only compared with the new one when the language changed.
        val previous = if (storedLanguage == book.locale) {
            null
        } else {
            // If the stored structure cannot be loaded, migration stays null and positions are not
            // remapped.
            try {
                database.documentDao().loadDocumentStructure(publicationId)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        // Indexes the old and new structures into locators. The resulting function maps each
        // stored ReadingPosition from the old layout onto the new one.
        val migration = previous?.let {
            val oldLocator = createLocator(null, indexStructure(it.metadata, it.sections, it.navigation, false))
            val newLocator = createLocator(
                null,
                indexStructure(structure.metadata, structure.sections, structure.navigation, false),
            )
            ({ position: ReadingPosition -> remapPosition(oldLocator, newLocator, position) })
        }
        database.importDao().updatePublication(
            structureEntity,
            metadata.title,
            metadata.description,
            metadata.cover?.value,
            documentVersion,
            book.locale,
            migration,
        )
    }

    /**
     * Unlike importBundledBook, a locale is required here and there is no fallback to the default
     * locale.
     */
    suspend fun checkBundledBook(locale: String): Boolean {
        val existing = database.publicationDao().selectBundledPublication()
        val book = BundledPublicationDescriptor(
            publicationId = PublicationId("bundled-ralvilin-all-secrets"),
            locale = BundledBookLoader.normalizeLocale(locale),
            version = cache.version,
        )
        return isBundledBookStored(existing, book)
    }

    /**
     * A null stored publication means nothing is stored, so the result is false.
     */
    suspend fun isBundledBookStored(loader: PublicationEntity?, book: BundledPublicationDescriptor): Boolean {
        val publication = loader ?: return false
        return publication.documentVersion.contains(":${book.locale}:${book.version}") &&
            database.publicationDao().selectLanguages(publication.id).firstOrNull()?.language == book.locale &&
            database.documentDao().selectReadingProgress(publication.id) != null
    }
}
