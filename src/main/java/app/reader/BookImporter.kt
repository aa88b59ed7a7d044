/*
 * Imports external documents one at a time through an ImportPipeline assembled in init from a
 * staging file store, format detector, archive resolver, parsers, a publication cache and a
 * committer. runImport takes a mutex, runs the pipeline with optional timing, cleans staging for
 * open-existing or duplicate-decision outcomes, and always empties the cache afterwards. The cache
 * is the pipeline's content sink: its entries for a publication are read by importDocument,
 * persisted as the document's windows, then removed. importDocument writes extracted resources
 * beside the staged file, advances the workflow from ACQUIRING through staged to prepared, commits
 * the import, and stores the persisted document. Duplicate checks draw on collectResults, which
 * fingerprints every publication that has a managed revision.
 */
package app.reader

import android.util.Log
import app.ui.TracedBlock
import he.ImportHelpers
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import app.events.ImportProgressSink
import app.flow.internal.DuplicateDecisionRequired
import app.flow.internal.ImportCoordinator
import app.flow.internal.ImportPipeline
import app.flow.internal.ImportStep
import app.flow.internal.ManagedCopyImporter
import app.flow.internal.OpenExisting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import app.utils.CoroutineUtils
import m8.TimeFormatter
import app.data.ManagedPublicationSource
import app.data.PublicationDocumentEntity
import app.data.PublicationImportRepository
import app.data.PublicationRepository
import app.reader.document.Clock
import app.reader.document.ExternalDocumentHandle
import app.reader.document.ParsedPublication
import app.reader.document.ParsedPublicationResource
import oi.ProgressIndicatorHost
import app.manifest.PersistedPublicationDocument
import app.manifest.PersistedResourceManifestEntry
import importing.DuplicateDecision
import importing.ExistingPublicationFingerprint
import importing.FormatDetector
import importing.ImportAcquisitionJob
import importing.ImportCommitManifest
import importing.ImportPhase
import importing.ImportWorkflow
import importing.MarkPrepared
import importing.MarkStaged
import importing.PublicationFingerprint
import importing.PublicationRevisionId
import reader.domain.model.CoverPlaceholderStyle
import reader.domain.model.Publication
import reader.domain.model.PublicationId
import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import archive.ArchiveResolver

internal class BookImporter(
    private val root: File,
    safDocuments: SafDocuments,
    private val parserAdapter: PublicationParserRegistry,
    internal val importRepository: PublicationImportRepository,
    private val publicationRepository: PublicationRepository,
    clock: Clock,
) {
    /**
     * Serves the pipeline as staging store, file publisher and staged-document source, so all
     * three see the same files under root.
     */
    private val fileStore = StagingFileStore(root)
    /**
     * Filled by the pipeline as its content sink and keyed by publication id. It is shared across
     * calls, so runImport clears it after every run.
     */
    private val publicationCache = PublicationCache()
    /**
     * Serializes runImport so that two imports never share the cache or the staging area at the
     * same time.
     */
    private val lock = Mutex()
    internal val importPipeline: ImportPipeline

    init {
        val importJobRunner = ImportJobRunner(importRepository, clock)
        val progressSyncer = ProgressSyncer(importRepository, clock)
        val formatDetector = FormatDetector()
        // Receives this importer and is passed both as the coordinator's committer and as the
        // pipeline's prepare step.
        val committer = PublicationCommitter(this)
        val coordinator = ImportCoordinator(
            store = progressSyncer,
            filePublisher = fileStore,
            committer = committer,
        )

        importPipeline = ImportPipeline(
            stage = ManagedCopyImporter(
                sourceOpener = safDocuments,
                stagingStore = fileStore,
                jobStore = importJobRunner,
                identityGenerator = ReaderTelemetry.SINK,
                // 64 MiB
                maxManagedCopyBytes = 67108864L,
            ),
            stagedDocuments = fileStore,
            detector = formatDetector,
            archivePreparer = ArchiveResolver(
                archiveOpener = parserAdapter.archiveOpener,
                detector = formatDetector,
            ),
            parsers = parserAdapter,
            contentSink = publicationCache,
            duplicates = { collectResults() },
            identities = { PublicationId(UUID.randomUUID().toString()) },
            prepare = committer,
            continuePrepared = coordinator,
        )
    }

    /**
     * Takes only the first emission of the publications flow as a snapshot. Publications without a
     * managed revision are skipped, so three publications with two managed revisions yield two
     * fingerprints. A managed revision with a null hash throws and aborts the whole lookup.
     */
    private suspend fun collectResults(): List<ExistingPublicationFingerprint> {
        val publications = publicationRepository.observePublications().first()
        val result = ArrayList<ExistingPublicationFingerprint>()
        for (publication in publications) {
            val entity = importRepository.findManagedRevision(publication.id)
            if (entity != null) {
                val sha = entity.contentSha256
                    ?: throw IllegalArgumentException("Required value was null.")
                result.add(
                    ExistingPublicationFingerprint(
                        publicationId = publication.id,
                        activeRevisionId = PublicationRevisionId(entity.id),
                        fingerprint = PublicationFingerprint(sha),
                    )
                )
            }
        }
        return result
    }

    internal suspend fun importDocument(
        job: ImportAcquisitionJob,
        publication: Publication,
        parsed: ParsedPublication,
    ): ImportWorkflow {
        // A job without a content hash cannot be committed, so it fails here before anything is
        // written.
        val sha = job.contentSha256 ?: throw IllegalArgumentException("Required value was null.")
        // This path is recorded in the manifest and the managed source, but this method never
        // writes to it.
        val file = File(root, "raw/${publication.id.value}.bin")
        val cached = publicationCache.entries[publication.id]
        // A missing cache entry gives empty windows, and idKey is then encoded from an empty list.
        val windows = (cached ?: emptyList()).toList()
        val idKey = CoroutineUtils.encodeIds(windows)
        val resources = parsed.extractedResources.map {
            ParsedPublicationResource(it.resourceId, it.mediaType, it.bytes)
        }
        // Resources go into a "resources" directory next to the staged file for this job's staging
        // key.
        val resourcesDir = fileStore.fileFor(job.stagingKey).parentFile
        val resourceDir = File(resourcesDir, "resources")
        resourceDir.mkdirs()
        // Keeps the first resource for each id, so the ids A, B, A store A (with its first bytes)
        // and B.
        val seen = HashSet<ResourceId>()
        val unique = ArrayList<ParsedPublicationResource>()
        for (r in resources) {
            if (seen.add(r.resourceId)) unique.add(r)
        }
        val stored = ArrayList<PersistedResourceManifestEntry>()
        for (r in unique) {
            val name = ProgressIndicatorHost.resourceFileName(r.resourceId)
            val out = File(resourceDir, name)
            // Overwrites any existing file. The sync forces the bytes to storage before the
            // manifest entry is recorded.
            FileOutputStream(out).use { stream ->
                stream.write(r.bytes)
                stream.fd.sync()
            }
            stored.add(ImportHelpers.toManifestEntry(r))
        }
        // Events are applied in this order: a fresh ACQUIRING workflow, then MarkStaged with the
        // hash, then MarkPrepared with the manifest.
        val acquiring = ImportWorkflow(job.jobId, job.stagingKey, ImportPhase.ACQUIRING)
        val staged = ImportHelpers.applyEvent(acquiring, MarkStaged(sha))
        // The second field is a digest of jobId, stagingKey, publication id, documentVersion and
        // hash joined with "|", so the same five values always give the same digest.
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
        // The prepared workflow is committed together with a managed source that holds the path,
        // the hash and the copied byte count, stamped with the current wall-clock milliseconds.
        importRepository.commitPreparedImport(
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
            // Stored entries come first, then missing ids in publication order. With stored A and
            // resourceIds A, B, C, the list is A, then bare B and C.
            val present = LinkedHashSet<ResourceId>()
            for (e in stored) present.add(e.resourceId)
            for (rid in publication.resourceIds) {
                if (!present.contains(rid)) {
                    add(PersistedResourceManifestEntry(rid))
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
        // The idKey derived from the cached windows is stored on the entity alongside the
        // document's schema version.
        val entity = PublicationDocumentEntity(id, schema, "", idKey)
        importRepository.database.publicationDocumentDao().insert(entity, document)

        // Drops this publication's windows once they are persisted. runImport clears whatever
        // remains anyway.
        publicationCache.entries.remove(publication.id)
        return committed
    }

    suspend fun runImport(
        handle: ExternalDocumentHandle,
        duplicateDecision: DuplicateDecision?,
        importContext: ImportProgressSink,
        pipeline: CoverPlaceholderStyle?,
    ): ImportStep {
        // The lock is held for the whole run, including staging cleanup and cache clearing.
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
                // back to ImportStep here; runImportBody itself is typed Any.
                val res = result as ImportStep
                // Only these two outcomes discard the staged copy. Every other result leaves
                // staging for later steps.
                if (res is OpenExisting || res is DuplicateDecisionRequired) {
                    fileStore.cleanStaging()
                }
                return res
            } finally {
                // Runs even when the import throws, and before the lock is released, so the next
                // import starts with an empty cache.
                publicationCache.entries.clear()
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Delegates straight to the pipeline. It is kept separate so that both the plain and the
     * traced branch call the same body.
     */
    private suspend fun runImportBody(
        handle: ExternalDocumentHandle,
        duplicateDecision: DuplicateDecision?,
        importContext: ImportProgressSink,
        pipeline: CoverPlaceholderStyle?,
    ): Any = importPipeline.importDocument(handle, duplicateDecision, importContext, pipeline)

    companion object {
        const val INITIAL_STATE = 0
    }
}
