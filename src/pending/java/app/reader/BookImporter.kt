package app.reader

import android.util.Log
import app.ui.TracedBlock
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import app.charset.PublicationUpgrade
import he.ImportHelpers
import io.appmetrica.analytics.impl.mp_2
import java.io.File
import java.io.FileOutputStream
import app.flow.internal.BatchJobRunner
import app.flow.internal.DuplicateResult
import app.flow.internal.ImportCoordinator
import app.flow.internal.ImportPipeline
import app.flow.internal.JobResult
import app.flow.internal.ManagedCopyImporter
import app.flow.internal.OpenExisting
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import app.utils.CoroutineUtils
import app.utils.ProgressRemapper
import m8.TimeFormatter
import app.reader.chapters.ChapterBuilder
import app.reader.chapters.ReadingDocumentMapper
import app.reader.chapters.ReadingDocumentUiModel
import app.data.ManagedPublicationSource
import app.data.PublicationDocumentEntity
import app.data.PublicationImportRepository
import app.data.PublicationLoader
import app.data.PublicationRepository
import app.data.PublicationSourceRepo
import app.data.ReadingPositionMapper
import app.reader.document.Clock
import app.reader.document.ExternalDocumentHandle
import app.reader.document.ParsedPublication
import oi.ProgressIndicatorHost
import app.manifest.PersistedPublicationDocument
import app.manifest.PersistedResourceManifestEntry2
import app.imaging.ImportContext
import importing.DuplicateDecision
import importing.ExistingPublicationFingerprint
import importing.FormatDetector
import importing.ImportAcquisitionJob
import importing.ImportCommitManifest
import importing.ImportState
import importing.ImportWorkflow
import importing.MarkPrepared
import importing.MarkStaged
import importing.PublicationFingerprint
import importing.PublicationRevisionId
import reader.domain.model.ImportPipeline2
import reader.domain.model.Publication
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import archive.ArchiveResolver
import app.encoding.ImportReporter

internal class BookImporter(
    private val root: File,
    safDocuments: SafDocuments,
    private val parserAdapter: Adapter,
    private val importRepository: PublicationImportRepository,
    private val publicationRepository: PublicationRepository,
    clock: Clock,
) {
    private val fileStore = StagingFileStore(root)
    private val publicationCache = PublicationCache()
    private val lock = Mutex()
    private val importPipeline: ImportPipeline
    private val batchImporter: BatchJobRunner

    init {
        val importJobRunner = ImportJobRunner(importRepository, clock)
        val progressSyncer = ProgressSyncer(importRepository, clock)
        val preparedCache = PreparedCache(root)
        val formatDetector = FormatDetector()
        val coordinator = ImportCoordinator(
            importJobRunner = progressSyncer,
            preparedCache = preparedCache,
            publicationImporter = { this },
        )

        importPipeline = ImportPipeline(
            importCopier = ManagedCopyImporter(
                context = safDocuments,
                fileStore = fileStore,
                importJobRunner = importJobRunner,
                telemetry = ReaderTelemetry.SINK,
                // 64 MiB
                maxBytes = 67108864L,
            ),
            stagingFileStore = fileStore,
            formatDetector = formatDetector,
            archiveResolver = ArchiveResolver(
                inspector = parserAdapter.inspector,
                formatDetector = formatDetector,
            ),
            parseCoordinator = parserAdapter.parseCoordinator,
            publicationCache = publicationCache,
            importReporter = ImportReporter(this, 19),
            duplicateChecker = mp_2(14),
            publicationImporter = { this },
            importCoordinator = coordinator,
        )

        batchImporter = BatchJobRunner(
            sourceRepo = PublicationSourceRepo(importRepository),
            importCoordinator = coordinator,
        )
    }

    private suspend fun collectResults(): List<ExistingPublicationFingerprint> {
        // Only the first emission is taken, so this is a snapshot of the current publications, not
        // a live view.
        val publications = publicationRepository.observePublications().first()
        val result = ArrayList<ExistingPublicationFingerprint>()
        for (publication in publications) {
            val entity = importRepository.findManagedRevision(publication.id)
            if (entity != null) {
                // Every managed revision is expected to have a content hash; a null one aborts the
                // whole listing.
                val sha = entity.contentSha256
                    ?: throw IllegalArgumentException("Required value was null.")
                result.add(
                    ExistingPublicationFingerprint(
                        publicationId = publication.id,
                        revisionId = PublicationRevisionId(entity.id),
                        fingerprint = PublicationFingerprint(sha),
                    )
                )
            }
        }
        return result
    }

    private suspend fun importDocument(
        job: ImportAcquisitionJob,
        publication: Publication,
        parsed: ParsedPublication,
    ): ImportWorkflow {
        // A job reaching this step must already carry its content hash; a null hash fails with
        // IllegalArgumentException.
        val sha = job.contentSha256 ?: throw IllegalArgumentException("Required value was null.")
        val file = File(root, "raw/${publication.id.value}.bin")
        val cached = publicationCache.entries[publication.id]
        // Windows come from the pipeline's cache for this publication; with no cached entry the
        // document is stored with an empty window list.
        val windows = (cached ?: emptyList()).toList()
        val idKey = CoroutineUtils.encodeIds(windows)
        val resources = parsed.extractedResources.map {
            ExtractedPublicationResource(it.resourceId, it.mediaType, it.bytes)
        }
        val resourcesDir = fileStore.fileFor(job.stagingKey).parentFile
        val resourceDir = File(resourcesDir, "resources")
        resourceDir.mkdirs()
        // A resource id seen twice is written once; the first occurrence wins and later duplicates
        // are dropped.
        val seen = HashSet<ResourceId>()
        val unique = ArrayList<ExtractedPublicationResource>()
        for (r in resources) {
            if (seen.add(r.resourceId)) unique.add(r)
        }
        val stored = ArrayList<PersistedResourceManifestEntry2>()
        for (r in unique) {
            val name = ProgressIndicatorHost.resourceFileName(r.resourceId)
            val out = File(resourceDir, name)
            FileOutputStream(out).use { stream ->
                stream.write(r.bytes)
                // Each resource file is flushed to disk before its manifest entry is recorded, so
                // a registered manifest never points at unwritten bytes.
                stream.fd.sync()
            }
            stored.add(ImportHelpers.toManifestEntry(r))
        }
        val acquiring = ImportWorkflow(job.jobId, job.stagingKey, ImportState.ACQUIRING)
        val staged = ImportHelpers.applyEvent(acquiring, MarkStaged(sha))
        // The manifest digest covers job id, staging key, publication id, document version and
        // content hash joined with "|", so a change to any of them yields a different digest.
        val manifest = ImportCommitManifest(
            file.absolutePath,
            ImportHelpers.digestHex(
                listOf(
                    job.jobId.value,
                    job.stagingKey.value,
                    publication.id.value,
                    publication.documentVersion,
                    sha,
                ).joinToString("|").encodeToByteArray()
            ),
            sha,
            job.stagingKey,
            publication.id,
            publication.documentVersion,
        )
        val committed = ImportHelpers.applyEvent(staged, MarkPrepared(manifest))
        importRepository.registerManifest(
            committed,
            publication,
            ManagedPublicationSource(file.absolutePath, sha, job.bytesCopied),
            System.currentTimeMillis(),
        )

        val meta: PublicationMetadata = publication.metadata
        val docVersion = publication.documentVersion
        val styles = parsed.styleTokens
        val toc = publication.tableOfContents
        // Resources the parser did not extract keep a bare manifest entry.
        val manifestList = buildList {
            addAll(stored)
            val present = LinkedHashSet<ResourceId>()
            for (e in stored) present.add(e.resourceId)
            for (rid in publication.resourceIds) {
                if (!present.contains(rid)) {
                    add(PersistedResourceManifestEntry2(rid))
                }
            }
        }
        val document = PersistedPublicationDocument(
            metadata = meta,
            documentVersion = docVersion,
            windows = windows,
            styleTokens = styles,
            tableOfContents = toc,
            resourceManifest = manifestList,
            diagnostics = parsed.diagnostics,
        )
        val id = publication.id.value
        val schema = document.schemaVersion
        // The stored row carries an empty JSON body here; the document itself is passed alongside
        // to the DAO insert.
        val entity = PublicationDocumentEntity(id, schema, "", idKey)
        importRepository.database.publicationDocumentDao().insert(entity, document)

        try {
            val preparedModel = ReadingDocumentMapper.toUiModel(
                null,
                ChapterBuilder.build(
                    metadata = publication.metadata,
                    windows = windows,
                    tableOfContents = publication.tableOfContents,
                    progressive = false,
                ),
            )
            PreparedDocumentStore(File(root, "prepared")).save(
                publication.id,
                "${publication.documentVersion}|$sha",
                preparedModel,
                publication.tableOfContents,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The prepared layout is only a cache; the import stands without it.
        }
        // The cached windows have been persisted, so this publication's entry is dropped from the
        // shared cache.
        publicationCache.entries.remove(publication.id)
        return committed
    }

    suspend fun runImport(
        handle: ExternalDocumentHandle,
        duplicateDecision: DuplicateDecision,
        importContext: ImportContext,
        pipeline: ImportPipeline2,
    ): JobResult {
        // Imports are serialised: only one runImport runs at a time, and the cache and staging
        // area are shared across calls.
        lock.lock()
        try {
            try {
                // Timing is traced only while debug logging is enabled for ReaderPerformance.
                val result = if (!Log.isLoggable("ReaderPerformance", 3)) {
                    runImportBody(handle, duplicateDecision, importContext, pipeline)
                } else {
                    TimeFormatter.runTraced(
                        TracedBlock(
                            { runImportBody(handle, duplicateDecision, importContext, pipeline) },
                            "book_import",
                        )
                    )
                }
                // The traced branch returns through a generic runner, so both branches are cast
                // back to JobResult here; runImportBody itself is typed Any.
                val res = result as JobResult
                // An existing or duplicate publication means nothing new was committed, so the
                // staged copy is discarded; other outcomes keep their staging files.
                if (res is OpenExisting || res is DuplicateResult) {
                    fileStore.cleanStaging()
                }
                return res
            } finally {
                // The window cache is per import, so it is emptied even when the pipeline throws,
                // leaving no windows behind for the next call.
                publicationCache.entries.clear()
            }
        } finally {
            // Unlock sits in an outer finally so the mutex is released even if clearing the cache
            // throws.
            lock.unlock()
        }
    }

    suspend fun upgradeDocument(publication: Publication, rawFile: File): ImportedPublicationResult {
        val db: ReaderDatabase = importRepository.database
        // Upgrading reparses the raw file, so without it the caller must reimport.
        if (!rawFile.exists()) {
            throw IllegalArgumentException("reimport_required_missing_raw")
        }
        var existingDoc: PersistedPublicationDocument? = null
        try {
            existingDoc = PublicationLoader.loadDocument(db.publicationDocumentDao(), publication.id.value)
        } catch (e: IllegalArgumentException) {
            // An unreadable stored document is treated as absent.
        }
        var cachedWindows: ReadingDocumentUiModel? = null
        if (existingDoc != null) {
            val storedMetadata = existingDoc.metadata
            // The old layout is rebuilt with the progressive flag the stored format and version
            // allow, so positions are remapped from the layout the reader actually used.
            cachedWindows = ReadingDocumentMapper.toUiModel(
                null,
                ChapterBuilder.build(
                    metadata = storedMetadata,
                    windows = existingDoc.windows,
                    tableOfContents = existingDoc.tableOfContents,
                    progressive = ChapterBuilder.supportsProgressive(
                        storedMetadata.format,
                        existingDoc.documentVersion,
                    ),
                ),
            )
        }

        val upgraded = if (!Log.isLoggable("ReaderPerformance", 3)) {
            PublicationUpgrade(this, publication, rawFile)()
        } else {
            TimeFormatter.runTraced(
                TracedBlock(
                    { PublicationUpgrade(this, publication, rawFile)() },
                    "document_upgrade",
                )
            )
        } as ImportedPublicationResult

        // Parsed metadata is kept, except title, contributors, description and
        // cover placeholder style, which come from the stored publication.
        val parsedPublication = upgraded.publication
        val currentMetadata = publication.metadata
        val metadata = parsedPublication.metadata.copy(
            title = currentMetadata.title,
            contributors = currentMetadata.contributors,
            description = currentMetadata.description,
            coverPlaceholderStyle = currentMetadata.coverPlaceholderStyle,
        )
        val updated = parsedPublication.copy(metadata = metadata)
        val result = ImportedPublicationResult(updated, upgraded.windows)

        val resultPublication = result.publication
        // The new layout is built non-progressive, matching how imports prepare it.
        val windows2 = ReadingDocumentMapper.toUiModel(
            null,
            ChapterBuilder.build(
                metadata = resultPublication.metadata,
                windows = result.windows,
                tableOfContents = resultPublication.tableOfContents,
                progressive = false,
            ),
        )

        // Reading positions are remapped from the old layout to the new one.
        val rows = db.readingPositionDao().getForPublication(publication.id.value)
        val persisted = rows.map { row ->
            ReadingPositionMapper.toEntity(
                ProgressRemapper.remap(ReadingPositionMapper.toDomain(row), cachedWindows, windows2),
                System.currentTimeMillis(),
            )
        }
        val seen = HashSet<ResourceId>()
        val unique = ArrayList<ExtractedPublicationResource>()
        for (resource in resultPublication.extractedResources) {
            if (seen.add(resource.resourceId)) unique.add(resource)
        }
        val written = ArrayList<PersistedResourceManifestEntry2>()
        for (resource in unique) {
            // Unlike import, upgrade writes resources straight to the publication's resource
            // location instead of the staging directory.
            val file = ProgressIndicatorHost.resourceFile(root, publication.id, resource.resourceId)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { stream ->
                stream.write(resource.bytes)
                stream.fd.sync()
            }
            written.add(ImportHelpers.toManifestEntry(resource))
        }
        val docs = buildList {
            addAll(written)
            val present = LinkedHashSet<ResourceId>()
            for (entry in written) present.add(entry.resourceId)
            for (rid in publication.resourceIds) {
                if (!present.contains(rid)) {
                    add(PersistedResourceManifestEntry2(rid))
                }
            }
        }
        val document = PersistedPublicationDocument(
            metadata = resultPublication.metadata,
            documentVersion = resultPublication.documentVersion,
            windows = result.windows,
            styleTokens = resultPublication.styleTokens,
            tableOfContents = resultPublication.tableOfContents,
            resourceManifest = docs,
            diagnostics = resultPublication.diagnostics,
        )
        val json = Json.encodeToString(PersistedPublicationDocument.serializer(), document)
        val entity = PublicationDocumentEntity(
            publication.id.value,
            document.schemaVersion,
            json,
            CoroutineUtils.encodeIds(result.windows),
        )
        // Document, version and remapped positions are written in one DAO call so they change
        // together.
        db.migrationDao().migrateProgress(entity, resultPublication.documentVersion, persisted)

        // Derived side files of the raw file are removed after migration so they are regenerated
        // from the upgraded document.
        File("${rawFile.absolutePath}.normalized.txt").delete()
        val parent = rawFile.parentFile
        File(parent, "${rawFile.name}.cover").delete()
        return result
    }

    private suspend fun runImportBody(
        handle: ExternalDocumentHandle,
        duplicateDecision: DuplicateDecision,
        importContext: ImportContext,
        pipeline: ImportPipeline2,
    ): Any = importPipeline(handle, duplicateDecision, importContext, pipeline)

    companion object {
        const val INITIAL_STATE = 0
    }
}
