package app.migration

import app.data.ContributorEntity
import app.data.LegacyIdMappingEntity
import app.data.MigrationJobEntity
import app.data.PublicationEntity
import app.data.PublicationGraph
import app.data.PublicationLanguageEntity
import app.data.PublicationSourceEntity
import app.legacy.LegacyBookRow
import app.legacy.LegacyReaderSnapshot
import java.io.File
import java.util.UUID

/** One legacy book made ready for the reader database: its publication graph, migration job and id mappings. */
internal class LegacyImportGraph(
    val job: MigrationJobEntity,
    val graph: PublicationGraph,
    val mappings: List<LegacyIdMappingEntity>,
    val sessions: List<LegacyIdMappingEntity>,
)

/**
 * The full conversion of [book] (the snapshot narrowed to its rows): its legacy format and its
 * readable original file are required, so the job is ready in all three steps.
 */
internal fun buildImportGraph(snapshot: LegacyReaderSnapshot, book: LegacyBookRow, migratedAtEpochMilliseconds: Long): LegacyImportGraph {
    val location = snapshot.fileLocations.lastOrNull()
    checkNotNull(location) { "legacy_book_source_missing" }
    val file = File(location.filePath)
    check(file.isFile && file.canRead()) { "legacy_book_source_missing" }
    val format = requireNotNull(legacyFormat(book, file)) { "legacy_unsupported_book_format" }
    return graphOf(snapshot, book, format, file, null, migratedAtEpochMilliseconds)
}

/** The conversion kept when the full one rejects the book: its rows without the original file, the job failed but retryable. */
internal fun buildFallbackImportGraph(snapshot: LegacyReaderSnapshot, book: LegacyBookRow, migratedAtEpochMilliseconds: Long): LegacyImportGraph =
    graphOf(snapshot, book, legacyFormat(book, null) ?: "plain_text", null, "legacy_book_source_missing", migratedAtEpochMilliseconds)

/** The stored format name of a legacy format id; null for an id the old library did not have. */
private fun legacyFormat(book: LegacyBookRow, file: File?): String? = when (book.formatId) {
    // Legacy format 1 covers both FB2 forms, told apart only by a ".zip" file extension.
    1L -> if (file?.extension.equals("zip", ignoreCase = true)) "fb2_zip" else "fb2"
    2L -> "epub"
    3L -> "plain_text"
    4L -> "srt"
    else -> null
}

private fun graphOf(
    snapshot: LegacyReaderSnapshot,
    book: LegacyBookRow,
    format: String,
    file: File?,
    errorCode: String?,
    nowMs: Long,
): LegacyImportGraph {
    // The ids come from the source and the legacy book id, so a repeated run names the same rows.
    val publicationId = "legacy:" + UUID.nameUUIDFromBytes("${snapshot.sourceFingerprint}|${book.id}".toByteArray())
    val jobId = publicationId
    val publication = PublicationEntity(
        publicationId, book.title, null, book.description, format, null, null, null, "legacy:${snapshot.schemaVersion}",
        book.addedAtMs, book.openedAtMs.takeIf { it > 0L }, book.favorite, "hidden",
    )
    val languages = book.languagesCsv.split(',').map { it.trim() }.filter { it.isNotBlank() }
        .mapIndexed { index, tag -> PublicationLanguageEntity(publicationId, index, tag) }
    val authors = snapshot.authorToBooks.mapNotNull { link -> snapshot.authors.firstOrNull { it.id == link.authorId } }
    val contributors = authors.mapIndexed { index, author ->
        ContributorEntity("contributor:$publicationId:$index", publicationId, index, author.name, "author", null, null)
    }
    val sources = snapshot.fileLocations.lastOrNull()?.let { location ->
        listOf(
            PublicationSourceEntity(
                "source:$publicationId:legacy", publicationId, "legacy_original", "legacy_external", null, location.filePath,
                null, file?.length(), snapshot.sourceFingerprint,
            ),
        )
    }.orEmpty()
    val ready = file != null
    val job = MigrationJobEntity(
        jobId, snapshot.sourceFingerprint, book.id, publicationId, if (ready) "ready_to_publish" else "recoverable_failure",
        true, ready, ready, book.offset, book.progressPercentage, errorCode, nowMs, nowMs,
    )
    val mappings = buildList {
        add(LegacyIdMappingEntity(jobId, "BookInfo", book.id.toString(), "publication", publicationId))
        authors.forEachIndexed { index, author ->
            add(LegacyIdMappingEntity(jobId, "Author", author.id.toString(), "contributor", contributors[index].id))
        }
        snapshot.fileLocations.lastOrNull()?.let { add(LegacyIdMappingEntity(jobId, "FileLocation", it.id.toString(), "publication_source", sources.first().id)) }
    }
    val sessions = snapshot.readingSessions.map { session ->
        LegacyIdMappingEntity(jobId, "ReadingSession", session.id.toString(), "legacy_reading_session", "${snapshot.sourceFingerprint}:${session.id}")
    }
    return LegacyImportGraph(job, PublicationGraph(publication, languages, contributors, sources), mappings, sessions)
}
