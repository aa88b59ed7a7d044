/*
 * Builds domain publications from Room rows and stores reading positions. toPublication reads the
 * publication row's languages, contributors and links and turns the format and role strings into
 * enums. When the stored publication document can be read, it replaces the metadata, version and
 * table of contents and adds its manifest resources. A publication still without a cover resource
 * goes through withCoverPlaceholderStyle, which may write a random style back into the document.
 * Reading progress is upserted with the clock's time and read back per publication and mode.
 */
package app.data

import app.reader.document.Clock
import app.reader.document.Metrics
import app.reader.document.NoOpMetrics
import app.manifest.PersistedPublicationDocument
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import reader.domain.model.BlockId
import reader.domain.model.Contributor
import reader.domain.model.ContributorRole
import reader.domain.model.CoverPlaceholderStyle
import reader.domain.model.Locator
import reader.domain.model.Publication
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId
import reader.domain.model.PublicationMetadata
import reader.domain.model.ReadingProgress
import reader.domain.model.ResourceId

class PublicationRepository(
    val database: ReaderDatabase,
    val clock: Clock,
    val metrics: Metrics = NoOpMetrics,
) {
    // Gives a publication without a cover placeholder style one, taken from its stored document
    // or picked at random and written back to that document.
    suspend fun withCoverPlaceholderStyle(publication: Publication): Publication {
        // A style that is already set is kept, and the database is never touched.
        if (publication.metadata.coverPlaceholderStyle != null) {
            return publication
        }
        val documentDao = database.publicationDocumentDao()
        val document =
            try {
                // A document that fails to decode counts the same as a missing one, and either way
                // the publication comes back unchanged.
                documentDao.getDocument(publication.id.value)
            } catch (e: IllegalArgumentException) {
                null
            } ?: return publication
        val storedStyle = document.metadata.coverPlaceholderStyle
        val style = storedStyle ?: CoverPlaceholderStyle.entries.random()
        // A style already stored in the document is reused without writing, so a style drawn at
        // random stays stable across later loads.
        if (storedStyle != null) {
            return publication.copy(metadata = publication.metadata.copy(coverPlaceholderStyle = style))
        }
        val updatedDocument =
            document.copy(metadata = document.metadata.copy(coverPlaceholderStyle = style))
        // The whole document is re-serialized and replaced, not just its style field.
        val json = Json.encodeToString(PersistedPublicationDocument.serializer(), updatedDocument)
        val updatedRows = documentDao.updateDocumentJson(json, publication.id.value)
        // Any row count other than exactly one throws IllegalStateException, after the style has
        // been chosen but before it is returned.
        check(updatedRows == 1)
        return publication.copy(metadata = publication.metadata.copy(coverPlaceholderStyle = style))
    }

    suspend fun getPublication(id: PublicationId): Publication? =
        database
            .publicationDao()
            .getById(id.value)
            ?.toPublication()

    /**
     * Returns null when no position is stored for this publication and mode.
     */
    suspend fun findReadingProgress(id: PublicationId, mode: String): ReadingProgress? =
        database
            .readingProgressDao()
            .getLatestPosition(
                publicationId = id.value,
                mode = mode,
            )?.let { ReadingProgress(it.sessionScope, it.toLocator()) }

    /** Saves [progress] as the publication's position in its session scope, stamped with the clock. */
    suspend fun save(progress: ReadingProgress) {
        // The entity takes positional arguments, so they must follow ReadingProgressEntity's
        // constructor order; neighbouring String? or numeric fields such as textBefore and
        // textAfter would swap silently.
        val locator = progress.locator
        database.readingProgressDao().upsert(
            ReadingProgressEntity(
                locator.publicationId.value, progress.sessionScope, locator.resourceId.value, locator.blockId?.value, locator.textOffset,
                locator.progressionInResource, locator.totalProgression, locator.textBefore, locator.textAfter, clock.currentTimeMillis(),
            ),
        )
    }

    /**
     * Every list emitted by observeAll runs toPublication on each entity, which issues several
     * queries per publication and may write a cover style.
     */
    fun observePublications(): Flow<List<Publication>> =
        database
            .publicationDao()
            .observeAll()
            .map { entities ->
                entities.map { it.toPublication() }
            }

    suspend fun PublicationEntity.toPublication(): Publication {
        val publicationDao = database.publicationDao()
        val languages = publicationDao.getLanguages(id)
        val contributors = publicationDao.getContributors(id)
        val links = publicationDao.getLinks(id)
        // The stored format strings are lowercase; any other value throws IllegalStateException
        // and fails the whole load, including the observed list.
        val publicationFormat =
            when (format) {
                "azw3" -> PublicationFormat.AZW3
                "docx" -> PublicationFormat.DOCX
                "epub" -> PublicationFormat.EPUB
                "fb2" -> PublicationFormat.FB2
                "fb2_zip" -> PublicationFormat.FB2_ZIP
                "html" -> PublicationFormat.HTML
                "mobi" -> PublicationFormat.MOBI
                "odt" -> PublicationFormat.ODT
                "pdf" -> PublicationFormat.PDF
                "plain_text" -> PublicationFormat.PLAIN_TEXT
                "rtf" -> PublicationFormat.RTF
                "srt" -> PublicationFormat.SRT
                else -> error("Unknown publication format: $format")
            }
        // Sorting by ordinal keeps contributors in their stored order; an unknown role string
        // throws in the same way as an unknown format.
        val metadataRows =
            contributors.sortedBy { it.ordinal }.map { row ->
                Contributor(
                    name = row.name,
                    role =
                        when (row.role) {
                            "author" -> ContributorRole.AUTHOR
                            "editor" -> ContributorRole.EDITOR
                            "illustrator" -> ContributorRole.ILLUSTRATOR
                            "other" -> ContributorRole.OTHER
                            "translator" -> ContributorRole.TRANSLATOR
                            else -> error("Unknown contributor role: ${row.role}")
                        },
                    sortName = row.sortName,
                    identifier = row.identifier,
                )
            }
        val metadataRow =
            PublicationMetadata(
                title = title,
                format = publicationFormat,
                contributors = metadataRows,
                subtitle = subtitle,
                languageTags = languages.sortedBy { it.ordinal }.map { it.languageTag },
                description = description,
                publisher = publisher,
                sourceIdentifier = sourceIdentifier,
                coverResourceId = coverResourceId?.let(::ResourceId),
            )
        // Links without a resourceId are dropped, and the rest are ordered by ordinal.
        val publication =
            Publication(
                id = PublicationId(value = id),
                metadata = metadataRow,
                resourceIds = links.sortedBy { it.ordinal }.mapNotNull { it.resourceId?.let(::ResourceId) },
                documentVersion = documentVersion,
            )
        // A stored document that cannot be read is treated as absent.
        val document =
            try {
                database.publicationDocumentDao().getDocument(id)
            } catch (e: IllegalArgumentException) {
                null
            }
        // Document metadata replaces the row metadata as a whole, not field by field. Resource ids
        // put the manifest first, then link ids, keeping the first copy of each: manifest [a, b]
        // and links [b, c] give [a, b, c].
        val merged =
            publication.copy(
                metadata = document?.metadata ?: publication.metadata,
                resourceIds =
                    ((document?.resourceManifest?.map { it.resourceId } ?: emptyList()) + publication.resourceIds).distinct(),
                documentVersion = document?.documentVersion ?: publication.documentVersion,
                tableOfContents = document?.tableOfContents ?: emptyList(),
            )
        // The cover check uses the merged metadata, so a coverResourceId coming from the document
        // overrides the row's value here.
        return if (merged.metadata.coverResourceId == null) {
            withCoverPlaceholderStyle(merged)
        } else {
            merged
        }
    }

    private fun ReadingProgressEntity.toLocator(): Locator =
        Locator(
            publicationId = PublicationId(value = publicationId),
            resourceId = ResourceId(value = resourceId),
            blockId = blockId?.let(::BlockId),
            textOffset = textOffset,
            progressionInResource = progressionInResource,
            totalProgression = totalProgression,
            textBefore = textBefore,
            textAfter = textAfter,
        )
}
