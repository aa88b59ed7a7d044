/*
 * Moves books and reading state from the old reader's SQLite database into the new storage.
 * migrate() is the entry point: it returns early if preferences already record completion, loads a
 * saved JSON snapshot or captures one with readLegacySnapshot and saves it atomically, installs
 * the bundled book for the preferred legacy book, imports the snapshot rows, and then hands
 * per-book work to a LegacyJobRunner built with this migrator. For each book, migrateBook reuses a
 * stored document whose fingerprint still matches or rebuilds it with importDocument, then
 * migrates the reading locator and publishes; migrateBundledBook instead works from an already
 * stored document. The checkpoint callback runs after the snapshot, database import, document,
 * files, locator and publication steps, and a per-job anchor file under root carries the legacy
 * text anchor from importDocument to the locator step.
 */
package app.reader

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.AtomicFile
import com.aldario.ralvilin.reader.application.migration.UnusableLegacyBook
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import com.aldario.ralvilin.reader.data.migration.UnsupportedLegacySchema
import com.aldario.ralvilin.reader.ports.PublicationParseException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.xml.sax.SAXException
import app.data.LegacyDatabaseImport
import app.data.MigrationFileVerifier
import app.data.MigrationJobEntity
import app.data.PublicationDocumentEntity
import app.data.PublicationImportRepository
import app.data.ReaderWordSource
import app.data.ReadingProgressEntity
import app.data.WordLookup
import app.failure.TransientParseFailure
import app.jobs.LegacyBookJobs
import app.legacy.LegacyAssetLocationRow
import app.legacy.LegacyAuthorRow
import app.legacy.LegacyAuthorToBookRow
import app.legacy.LegacyBookRow
import app.legacy.LegacyCoverRow
import app.legacy.LegacyDatabaseFile
import app.legacy.LegacyFileLocationRow
import app.legacy.LegacyReaderSnapshot
import app.legacy.LegacyReadingSessionRow
import app.legacy.LegacySkuRow
import app.legacy.LegacySkuToBookRow
import app.legacy.LegacySnapshotFile
import app.locator.createMigrationLocator
import app.manifest.PersistedPublicationDocument
import app.manifest.PersistedResourceManifestEntry2
import app.migration.legacy.AlreadyPublished
import app.migration.legacy.LegacyJobRunner
import app.migration.legacy.LegacyMigrationProgress
import app.migration.legacy.LegacyMigrationStep
import app.migration.legacy.LegacyTextAnchor
import app.migration.legacy.MigrationStatusChecker
import app.migration.legacy.MigrationVisibility
import app.migration.legacy.Published
import app.migration.legacy.TextLocator2
import app.migration.migratableBooks
import app.migration.resourceFingerprint
import reader.domain.model.Contributor
import reader.domain.model.DocumentResource
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId
import app.reader.document.Clock
import app.settings.MigrationStatus
import app.reader.prefs.ReaderSettingsRepository
import app.storage.resourceFile

/**
 * Upper bound in bytes on a legacy book file (64 × 1024 × 1024 = 67,108,864); importDocument
 * rejects anything larger as unusable, both before reading and while reading.
 */
private const val LEGACY_CONTENT_MAX_BYTES = 64L * 1024 * 1024

/**
 * Collaborators are held as public fields; root is the base directory for the snapshot file, the
 * migration anchors and the extracted resource files, and checkpoint defaults to a no-op so
 * callers that do not track steps can omit it.
 */
class LegacyMigrator(
    val context: Context,
    val database: ReaderDatabase,
    val preferences: ReaderSettingsRepository,
    val parser: DocumentParser,
    val importRepository: PublicationImportRepository,
    val root: File,
    val clock: Clock,
    val checkpoint: suspend (LegacyMigrationStep) -> Unit = {},
) {

    // Resolved through the app's database directory; migrate treats a missing file, when no
    // snapshot was saved either, as having no legacy data.
    val legacyDatabase: File = context.getDatabasePath("reader_database")

    // Does not parse any book file: it decodes the document already stored under a fixed
    // publication id, optionally derives a text anchor from the bundled assets, builds a locator
    // from the legacy offset and percentage, and completes the job in one completeBundled call.
    suspend fun migrateBundledBook(
        job: MigrationJobEntity,
        book: LegacyBookRow,
        restoreProgress: Boolean,
        assetPath: String?,
    ) {
        // The document must already be stored under this fixed id; if it is not, the method fails
        // with legacy_bundled_document_missing before touching the job.
        val publicationId = PublicationId("bundled-ralvilin-all-secrets")
        val encoded = database.documentDao().documentJson(publicationId.value)
            ?: throw IllegalStateException("legacy_bundled_document_missing")
        val document = Json.decodeFromString(PersistedPublicationDocument.serializer(), encoded)
        // Windows are grouped per resource and ordered by ItemComparator within each group before
        // their blocks are concatenated, so each DocumentResource lists blocks in comparator order
        // whatever order the stored windows have.
        val resources = document.windows.groupBy { it.resourceId }.map { (resourceId, windows) ->
            DocumentResource(resourceId, blocks = windows.sortedWith(ItemComparator()).flatMap { it.blocks })
        }
        val anchor = if (assetPath != null) {
            // Turns a missing asset into null instead of an exception, so a missing
            // navigation.json or referenced file yields no anchor rather than a failed migration.
            val readAsset: (String) -> String? = { name ->
                try {
                    context.assets.open("$assetPath/$name").bufferedReader().use { it.readText() }
                } catch (e: FileNotFoundException) {
                    null
                }
            }
            // Malformed JSON (kotlinx decoding errors are IllegalArgumentException subclasses) or
            // malformed markup (SAXException) only drops the anchor; the locator is then created
            // with a null anchor.
            try {
                val navigation = readAsset("navigation.json")
                if (navigation != null) {
                    val tree = Json.decodeFromString(JsonElement.serializer(), navigation)
                    val text = StringBuilder()
                    // The navigation text is gathered into one buffer, and the legacy book.offset
                    // is applied to that whole concatenated text.
                    LegacyTextExtractor.appendNavigationText(text, readAsset, tree, 0)
                    LegacyTextExtractor.anchorAt(book.offset, text.toString())
                } else {
                    null
                }
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: SAXException) {
                null
            }
        } else {
            null
        }
        val locator = createMigrationLocator(publicationId, book.offset, book.progressPercentage, resources, anchor)
        // A progress row is built only when restoreProgress is set; every position field is copied
        // from the migrated locator and stamped with the current clock time.
        val progress = if (restoreProgress) {
            val position = locator.locator
            ReadingProgressEntity(
                position.resourceId.value,
                locator.encoded,
                position.blockId.value,
                position.fragment?.value,
                position.wordIndex,
                position.charOffset,
                position.progression,
                position.totalProgression,
                position.position,
                clock.currentTimeMillis(),
            )
        } else {
            null
        }
        // Receives the job id, the optional progress, the favorite flag and the legacy open time
        // together with the current time.
        database.publicationStateDao().completeBundled(
            job.id,
            progress,
            publicationId.value,
            book.isFavorite,
            book.openTimeInMillis,
            clock.currentTimeMillis(),
        )
    }

    // Maps a job's state string to a visibility: "visible" and "completed" give COMPLETED; any
    // other state gives PENDING when the job is retryable and not "skipped", otherwise SKIPPED.
    // Example: state "failed" with retryable true gives PENDING, while "skipped" with retryable
    // true gives SKIPPED. Passed to MigrationStatusChecker as its visibility callback.
    fun visibilityOf(job: MigrationJobEntity): MigrationVisibility {
        val state = job.state
        if (state != "visible" && state != "completed") {
            if (state != "skipped" && job.retryable) {
                return MigrationVisibility.PENDING
            }
            return MigrationVisibility.SKIPPED
        }
        return MigrationVisibility.COMPLETED
    }

    // Resumable per-book path: a document from an earlier run is reused only while documentReady
    // is set and loadStoredDocument still validates it, so a re-run skips the parse step.
    suspend fun migrateBook(sourcePath: String?, book: LegacyBookRow, job: MigrationJobEntity) {
        val publicationId = PublicationId(job.publicationId)
        var document = if (job.documentReady) loadStoredDocument(publicationId) else null
        // The job claims a document that no longer validates, so it is reset in the database
        // before a fresh import.
        if (document == null && job.documentReady) {
            database.publicationStateDao().resetDocument(job.id, clock.currentTimeMillis())
        }
        if (document == null) {
            // Transient parse failures propagate unchanged; every other parse failure becomes
            // UnusableLegacyBook whose code is the failure's code prefixed with "legacy_".
            document = try {
                importDocument(sourcePath, book, job)
            } catch (e: PublicationParseException) {
                val failure = e.failure
                if (failure is TransientParseFailure) {
                    throw e
                }
                throw UnusableLegacyBook("legacy_" + failure.code(), e)
            }
        }
        // The job is re-read so locatorReady reflects the database after any import rather than
        // the copy passed in; a missing row fails checkNotNull.
        val current = checkNotNull(database.migrationDao().findJob(job.id))
        if (!current.locatorReady) {
            // Blocks of each resource are concatenated in the stored window order.
            val resources = document.windows.groupBy { it.resourceId }.map { (resourceId, windows) ->
                DocumentResource(resourceId, blocks = windows.flatMap { it.blocks })
            }
            val locatorMigration = TextLocator2(ReaderWordSource(database, clock))
            val anchorFile = anchorFile(job.id)
            // The anchor file is written by importDocument, possibly in an earlier run when the
            // document was reused; a missing file or content that does not decode both mean no
            // anchor.
            val anchor = if (!anchorFile.baseFile.exists()) {
                null
            } else {
                anchorFile.openRead().bufferedReader().use { reader ->
                    try {
                        Json.decodeFromString(LegacyTextAnchor.serializer().nullable, reader.readText())
                    } catch (e: SerializationException) {
                        null
                    }
                }
            }
            // Uses the job's legacy reading pointer and percentage; the LOCATOR checkpoint fires
            // only when this step actually ran.
            locatorMigration.migrate(job.id, publicationId, job.readingPointer, job.progressPercentage, resources, anchor)
            checkpoint(LegacyMigrationStep.LOCATOR)
        }
        // AlreadyPublished is accepted alongside Published, so repeating this call for a book that
        // was already published still succeeds; any other result fails the book.
        val result = MigrationStatusChecker(WordLookup(database, clock), this::visibilityOf).publish(job.id)
        if (result !is Published && result !is AlreadyPublished) {
            throw IllegalStateException("legacy_book_not_published")
        }
        checkpoint(LegacyMigrationStep.PUBLICATION)
    }

    // The file name is the SHA-256 hex of the UTF-8 job id, so any job id becomes a fixed
    // 64-character name and the same id always maps to the same file, which links importDocument's
    // write to migrateBook's read.
    fun anchorFile(jobId: String): AtomicFile {
        val bytes = jobId.toByteArray(Charsets.UTF_8)
        return AtomicFile(File(root, "migration-anchors/${sha256Hex(bytes)}.json"))
    }

    // Reads the legacy file into memory, parses it, saves a legacy text anchor, extracts
    // resources, merges legacy metadata over parsed metadata, stores the document and its
    // fingerprint, records the source digest and verifies the files, firing DOCUMENT and then
    // FILES checkpoints.
    suspend fun importDocument(
        sourcePath: String?,
        book: LegacyBookRow,
        job: MigrationJobEntity,
    ): PersistedPublicationDocument {
        // Errors are split by kind: UnusableLegacyBook marks the book itself as unusable, while
        // IOException marks the source as only unavailable right now.
        if (sourcePath == null) {
            throw UnusableLegacyBook("legacy_book_source_missing")
        }
        val file = File(sourcePath)
        try {
            // Os.stat distinguishes a missing file (ENOENT, unusable) from other errno values such
            // as a permission error, which become IOException.
            Os.stat(file.path)
        } catch (e: ErrnoException) {
            if (e.errno == OsConstants.ENOENT) {
                throw UnusableLegacyBook("legacy_book_source_missing", e)
            }
            throw IOException("legacy_source_unavailable", e)
        }
        // A path that exists but is a directory or unreadable is reported as unavailable, not
        // unusable.
        if (!file.isFile || !file.canRead()) {
            throw IOException("legacy_source_unavailable")
        }
        if (file.length() > LEGACY_CONTENT_MAX_BYTES) {
            throw UnusableLegacyBook("legacy_source_too_large")
        }
        // Copies in 16 KiB chunks and re-checks the running total against the limit on every
        // chunk, so at most 64 MiB is ever buffered.
        val bytes = FileInputStream(file).use { input ->
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(16384)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                // The file may grow after the size check above
                if (output.size().toLong() + read > LEGACY_CONTENT_MAX_BYTES) {
                    throw UnusableLegacyBook("legacy_source_too_large")
                }
                output.write(buffer, 0, read)
            }
            output.toByteArray()
        }
        val publicationId = PublicationId(job.publicationId)
        // Legacy format codes: 1 is FB2, or FB2_ZIP when the last extension is zip (e.g.
        // "book.fb2.zip" has extension "zip"); 2 is EPUB, 3 plain text, 4 SRT; any other code
        // makes the book unusable.
        val format = when (book.format) {
            1L -> if (file.extension.equals("zip", ignoreCase = true)) PublicationFormat.FB2_ZIP else PublicationFormat.FB2
            2L -> PublicationFormat.EPUB
            3L -> PublicationFormat.PLAIN_TEXT
            4L -> PublicationFormat.SRT
            else -> throw UnusableLegacyBook("legacy_unsupported_book_format")
        }
        // Parse exceptions are not caught here and reach migrateBook, which classifies them.
        val parsed = parser.parse(publicationId, file.name, format, ByteArraySource(bytes))

        val readingPointer = job.readingPointer
        // An anchor is attempted only for a non-negative reading pointer and a file of at most
        // 16,777,216 bytes; files between that size and the 64 MiB limit still import, just
        // without an anchor.
        val anchor: LegacyTextAnchor? = if (readingPointer >= 0L && bytes.size <= 16777216) {
            try {
                val text = when (format) {
                    PublicationFormat.EPUB -> LegacyTextExtractor.epubText(bytes)
                    PublicationFormat.FB2 -> LegacyTextExtractor.fb2Text(String(bytes, Charsets.UTF_8))
                    // Uses the first entry whose path ends in ".fb2", ignoring case; with no such
                    // entry the text is null and no anchor is made, and the archive is closed in
                    // every case.
                    PublicationFormat.FB2_ZIP -> {
                        val archive = ZipArchive(bytes)
                        try {
                            val entry = archive.entries.firstOrNull { it.path.endsWith(".fb2", ignoreCase = true) }
                            entry?.let { archive.readText(it.path) }?.let { LegacyTextExtractor.fb2Text(it) }
                        } finally {
                            archive.close()
                        }
                    }
                    // The replacement character shows the bytes were not clean UTF-8 (or the text
                    // literally contains it); require then throws IllegalArgumentException, which
                    // is caught below and yields no anchor.
                    PublicationFormat.PLAIN_TEXT -> {
                        val text = String(bytes, Charsets.UTF_8)
                        require(!text.contains('\uFFFD'))
                        LegacyTextExtractor.plainText(text)
                    }
                    else -> null
                }
                // SRT and any other format reach the else branch with null text, so no anchor is
                // computed for them.
                text?.let { LegacyTextExtractor.anchorAt(readingPointer, it) }
            } catch (e: SAXException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: PublicationParseException) {
                null
            }
        } else {
            null
        }
        // The anchor file is written on every import, holding JSON null when there is no anchor,
        // and replaced atomically: a failed write is discarded with failWrite and the error
        // rethrown.
        val anchorFile = anchorFile(job.id)
        val anchorDirectory = anchorFile.baseFile.parentFile!!
        // Creates the migration-anchors directory on first use; failure to create it aborts the
        // import.
        check(anchorDirectory.isDirectory || anchorDirectory.mkdirs())
        val anchorStream = anchorFile.startWrite()
        try {
            val encodedAnchor = Json.encodeToString(LegacyTextAnchor.serializer().nullable, anchor)
                .toByteArray(Charsets.UTF_8)
            anchorStream.write(encodedAnchor)
            anchorFile.finishWrite(anchorStream)
        } catch (e: Exception) {
            anchorFile.failWrite(anchorStream)
            throw e
        }

        val publication = parsed.publication
        val metadata = publication.metadata
        // distinctBy keeps the first resource of any duplicated id; each one is written atomically
        // to its resourceFile path so a crash never leaves a half-written resource.
        val extracted = publication.resources.distinctBy { it.resourceId }
        for (resource in extracted) {
            val target = resourceFile(root, publicationId, resource.resourceId)
            target.parentFile?.mkdirs()
            val atomicTarget = AtomicFile(target)
            val stream = atomicTarget.startWrite()
            try {
                stream.write(resource.bytes)
                atomicTarget.finishWrite(stream)
            } catch (e: Exception) {
                atomicTarget.failWrite(stream)
                throw e
            }
        }
        // Ids referenced by the text, kept so the manifest can list resources the parser did not
        // extract.
        val referencedIds = parsed.windows.map { it.resourceId }.distinct()
        // Legacy title and description win unless blank; a null or blank legacy description falls
        // back to the parsed one.
        val title = book.title.takeUnless { it.isBlank() } ?: metadata.title
        val description = book.description?.takeUnless { it.isBlank() } ?: metadata.description

        // Contributors stored for this publication win after blank names are dropped; only when
        // none remain are the parsed contributors used.
        val contributors = database.publicationDao().contributors(publicationId.value)
            .filter { !it.name.isBlank() }
            .map { Contributor(it.name) }
            .ifEmpty { parsed.publication.metadata.contributors }
        // Example: "en, ru," gives ["en", "ru"]; an empty or all-blank string falls back to the
        // parsed languages.
        val languages = book.languages.split(',')
            .map { it.trim() }
            .filter { !it.isBlank() }
            .ifEmpty { parsed.publication.metadata.languages }
        val updatedMetadata = metadata.copy(
            title = title,
            contributors = contributors,
            languages = languages,
            description = description,
        )
        // Extracted resources come first with their hash and size, then bare entries for
        // referenced ids that were not extracted, so no id appears twice.
        val manifest = buildList {
            for (resource in extracted) {
                add(
                    PersistedResourceManifestEntry2(
                        resource.resourceId,
                        resource.mediaType,
                        sha256Hex(resource.bytes),
                        resource.bytes.size.toLong(),
                    )
                )
            }
            val extractedIds = extracted.mapTo(LinkedHashSet()) { it.resourceId }
            // Resources the text refers to that the parser did not extract
            for (resourceId in referencedIds.filter { it !in extractedIds }) {
                add(PersistedResourceManifestEntry2(resourceId))
            }
        }
        val document = PersistedPublicationDocument(
            metadata = updatedMetadata,
            language = publication.language,
            windows = parsed.windows,
            properties = publication.properties,
            readingOrder = publication.readingOrder,
            resources = manifest,
        )
        // The stored fingerprint of the windows is what loadStoredDocument later compares against
        // to decide whether this document can be reused.
        val entity = PublicationDocumentEntity(
            publicationId.value,
            document.schemaVersion,
            Json.encodeToString(PersistedPublicationDocument.serializer(), document),
            resourceFingerprint(parsed.windows),
        )
        importRepository.saveDocument(entity)
        // DOCUMENT is checkpointed once the document is saved, before the metadata and digest
        // updates that follow.
        checkpoint(LegacyMigrationStep.DOCUMENT)

        val storedMetadata = document.metadata
        database.publicationDao().updateMetadata(
            publicationId.value,
            storedMetadata.title,
            storedMetadata.description,
            storedMetadata.cover?.value,
            document.language,
        )
        // The digest and size are of the exact bytes that were parsed, not re-read from disk.
        database.publicationDao().updateSourceDigest(publicationId.value, sha256Hex(bytes), bytes.size.toLong())
        // Verification must return true; otherwise IllegalStateException stops the book before the
        // FILES checkpoint.
        check(MigrationFileVerifier(database, clock).verify(job.id))
        checkpoint(LegacyMigrationStep.FILES)
        return document
    }

    // Runs the whole migration once; both completed statuses short-circuit, and
    // markMigrationStarted is recorded before any snapshot work.
    suspend fun migrate(onProgress: (LegacyMigrationProgress) -> Unit): LegacyMigrationResult {
        val status = preferences.migrationState().status
        if (status == MigrationStatus.COMPLETED || status == MigrationStatus.COMPLETED_WITH_WARNINGS) {
            return MigrationAlreadyCompleted
        }
        preferences.markMigrationStarted()

        val snapshotFile = LegacySnapshotFile(root)
        val snapshotAtomicFile = snapshotFile.file
        // A FileNotFoundException is tolerated only when neither the base file nor its ".bak" file
        // exists; if either exists but could not be opened, the error propagates rather than
        // re-capturing a new snapshot.
        val stored: LegacyReaderSnapshot? = try {
            snapshotAtomicFile.openRead().bufferedReader().use { reader ->
                Json.decodeFromString(LegacyReaderSnapshot.serializer(), reader.readText())
            }
        } catch (e: FileNotFoundException) {
            // Missing is only fine when there is no file or backup that failed to open
            if (snapshotAtomicFile.baseFile.exists()) {
                throw e
            }
            if (File(snapshotAtomicFile.baseFile.path + ".bak").exists()) {
                throw e
            }
            null
        }
        // Nothing saved and no legacy database: migration is finished with "no_legacy_data" and
        // NoLegacyData is returned.
        if (stored == null && !legacyDatabase.exists()) {
            preferences.finishMigration("no_legacy_data", false)
            return NoLegacyData
        }
        // A fresh capture takes the previously accepted snapshot id from preferences when one
        // exists, so repeated captures keep the same id; it is saved atomically before use so
        // later runs read the file instead of the legacy database.
        val snapshot = stored ?: run {
            val captured = readLegacySnapshot(LegacyDatabaseFile(legacyDatabase))
            val acceptedId = preferences.pendingSnapshot().snapshotId
            val accepted = if (acceptedId != null) captured.copy(snapshotId = acceptedId) else captured
            val snapshotDirectory = snapshotAtomicFile.baseFile.parentFile!!
            check(snapshotDirectory.isDirectory || snapshotDirectory.mkdirs())
            val stream = snapshotAtomicFile.startWrite()
            try {
                val encoded = Json.encodeToString(LegacyReaderSnapshot.serializer(), accepted)
                    .toByteArray(Charsets.UTF_8)
                stream.write(encoded)
                snapshotAtomicFile.finishWrite(stream)
            } catch (e: Exception) {
                snapshotAtomicFile.failWrite(stream)
                throw e
            }
            accepted
        }
        checkpoint(LegacyMigrationStep.SNAPSHOT)

        // A snapshot without books finishes the migration under its snapshot id.
        if (snapshot.books.isEmpty()) {
            preferences.finishMigration(snapshot.snapshotId, false)
            return NoLegacyData
        }
        preferences.recordSnapshot(snapshot.snapshotId)

        // Most recently opened book wins, ties broken by most recently added, then lowest id.
        // Example: A (open 500, add 10, id 7) and B (open 500, add 20, id 3) give B.
        val preferredBook = snapshot.migratableBooks()
            .sortedWith(
                compareByDescending<LegacyBookRow> { it.openTimeInMillis }
                    .thenByDescending { it.addTimeInMillis }
                    .thenBy { it.id }
            )
            .firstOrNull()
        val legacyBookIds = snapshot.migratableBooks().mapTo(LinkedHashSet()) { it.id }
        if (preferredBook != null) {
            val bundledImporter = BundledBookImporter(context, database, root)
            val assetPath = snapshot.assetLocations.firstOrNull { it.bookInfoId == preferredBook.id }?.assetPath
            // The bundled book language comes from its asset path, else from the book's languages
            val language = (assetPath ?: "").split('/', '\\').firstOrNull { it == "ru" || it == "en" }
                ?: preferredBook.languages.split(',')
                    .map { it.trim().lowercase().substringBefore('-') }
                    .firstOrNull { it == "ru" || it == "en" }
            bundledImporter.install(language)
        }
        // Snapshot rows are imported with one shared timestamp before any per-book job runs, and
        // DATABASE is checkpointed afterwards.
        LegacyDatabaseImport(database, preferences).importSnapshot(snapshot, clock.currentTimeMillis())
        checkpoint(LegacyMigrationStep.DATABASE)

        val booksById = snapshot.books.associateBy { it.id }
        // If a book has several locations, associate keeps the last one in list order.
        val filePaths = snapshot.fileLocations.associate { it.bookInfoId to it.filePath }
        val assetPaths = snapshot.assetLocations.associate { it.bookInfoId to it.assetPath }
        val runner = LegacyJobRunner(
            LegacyBookJobs(
                database.migrationDao(),
                snapshot,
                booksById,
                this,
                legacyBookIds,
                preferredBook,
                assetPaths,
                filePaths,
            )
        )
        // Only the migrated and failed counts from the runner are returned.
        val result = runner.run { progress -> onProgress(progress) }
        return MigrationCompleted(result.migrated, result.failed)
    }

    // Returns the stored document only if it exists, decodes, has a non-blank windows fingerprint
    // and that fingerprint equals the one saved with it; any other case returns null so the caller
    // re-imports.
    suspend fun loadStoredDocument(publicationId: PublicationId): PersistedPublicationDocument? {
        val encoded = database.documentDao().documentJson(publicationId.value) ?: return null
        val document = try {
            Json.decodeFromString(PersistedPublicationDocument.serializer(), encoded)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val fingerprint = resourceFingerprint(document.windows)
        if (fingerprint.isBlank()) {
            return null
        }
        val storedFingerprint = database.documentDao().resourcesFingerprint(publicationId.value)
        return if (storedFingerprint == fingerprint) document else null
    }

    // Opens the legacy database read-only and reads every table inside one savepoint, released in
    // finally, so all rows come from the same database state.
    private fun readLegacySnapshot(source: LegacyDatabaseFile): LegacyReaderSnapshot {
        val databaseFile = source.file
        return SQLiteDatabase.openDatabase(databaseFile.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.execSQL("SAVEPOINT legacy_reader_snapshot")
            try {
                val version = db.version
                // Only schema versions 2 and 3 are accepted; e.g. version 1 or 4 throws
                // UnsupportedLegacySchema.
                if (version < 2 || version >= 4) {
                    throw UnsupportedLegacySchema(version)
                }
                // Schema 2 used the short table names
                val coverTable = if (version == 2) "Cover" else "CoverInfo"
                val skuTable = if (version == 2) "Sku" else "SkuInfo"
                // Each capture gets a new random id made from the database file name and a UUID;
                // migrate may replace it with an accepted id.
                val snapshotId = databaseFile.name + ":accepted:" + UUID.randomUUID()
                // Columns are read by position in the SELECT order; description may be NULL, and
                // isFavorite is true for any non-zero value.
                val books = db.rawQuery(
                    "SELECT id,title,description,format,languages,offset,progressPercentage,addTimeInMillis,openTimeInMillis,isFavorite FROM BookInfo ORDER BY id",
                    null,
                ).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(
                                LegacyBookRow(
                                    cursor.getLong(0),
                                    cursor.getString(1),
                                    if (cursor.isNull(2)) null else cursor.getString(2),
                                    cursor.getLong(3),
                                    cursor.getString(4),
                                    cursor.getLong(5),
                                    cursor.getInt(6),
                                    cursor.getLong(7),
                                    cursor.getLong(8),
                                    cursor.getInt(9) != 0,
                                )
                            )
                        }
                    }
                }
                val authors = db.rawQuery("SELECT id,name FROM Author ORDER BY id", null).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(LegacyAuthorRow(cursor.getLong(0), cursor.getString(1)))
                        }
                    }
                }
                // Link rows are ordered by book and then author, so each book's authors come out
                // grouped.
                val authorBooks = db.rawQuery(
                    "SELECT authorId,bookInfoId FROM AuthorToBook ORDER BY bookInfoId,authorId",
                    null,
                ).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(LegacyAuthorToBookRow(cursor.getLong(0), cursor.getLong(1)))
                        }
                    }
                }
                val fileLocations = db.rawQuery(
                    "SELECT id,filePath,bookInfoId FROM FileLocation ORDER BY id",
                    null,
                ).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(LegacyFileLocationRow(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)))
                        }
                    }
                }
                val assetLocations = db.rawQuery(
                    "SELECT id,assetPath,bookInfoId FROM AssetLocation ORDER BY id",
                    null,
                ).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(LegacyAssetLocationRow(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)))
                        }
                    }
                }
                val covers = db.rawQuery(
                    "SELECT id,filePath,bookInfoId FROM " + coverTable + " ORDER BY id",
                    null,
                ).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(LegacyCoverRow(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)))
                        }
                    }
                }
                val skus = db.rawQuery("SELECT id FROM " + skuTable + " ORDER BY id", null).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(LegacySkuRow(cursor.getString(0)))
                        }
                    }
                }
                val skuBooks = db.rawQuery(
                    "SELECT skuId,bookInfoId FROM SkuToBook ORDER BY bookInfoId,skuId",
                    null,
                ).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(LegacySkuToBookRow(cursor.getString(0), cursor.getLong(1)))
                        }
                    }
                }
                // bookInfoId may be NULL, so sessions not tied to a book are kept with a null id.
                val readingSessions = db.rawQuery(
                    "SELECT id,bookInfoId,readingMode,duration,averageSpeed,timeInMillis FROM ReadingSession ORDER BY id",
                    null,
                ).use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(
                                LegacyReadingSessionRow(
                                    cursor.getLong(0),
                                    if (cursor.isNull(1)) null else cursor.getLong(1),
                                    cursor.getLong(2),
                                    cursor.getLong(3),
                                    cursor.getInt(4),
                                    cursor.getLong(5),
                                )
                            )
                        }
                    }
                }
                LegacyReaderSnapshot(
                    snapshotId,
                    version,
                    books,
                    authors,
                    authorBooks,
                    fileLocations,
                    assetLocations,
                    covers,
                    skus,
                    skuBooks,
                    readingSessions,
                )
            } finally {
                db.execSQL("RELEASE SAVEPOINT legacy_reader_snapshot")
            }
        }
    }

    companion object {
        /**
         * Lowercase hex with two digits per byte, 64 characters in all; "%02x" formats a negative
         * Byte as its unsigned value, so 0xAB gives "ab".
         */
        fun sha256Hex(bytes: ByteArray): String = MessageDigest.getInstance("SHA-256")
            .digest(bytes)
            .joinToString("") { byte -> "%02x".format(byte) }
    }
}
