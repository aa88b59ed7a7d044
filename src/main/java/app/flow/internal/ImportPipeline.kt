/*
 * Runs one document import from staging to commit and reports the outcome as an ImportStep.
 * runPipeline stages a copy and reads its bytes for format detection. It then parses the copy,
 * passing archives through the optional resolver first, and builds a Publication. It compares a
 * content fingerprint with existing publications, and only when there is no duplicate does it
 * prepare a plan and hand its job id to the coordinator. The checkpoint hook fires in a fixed
 * order (stage acquired, format detected, parsed, duplicates checked, prepared), and the fixed
 * progress fractions rise from 0.28 to 1.0. importDocument wraps runPipeline and turns stray
 * exceptions into Failed results.
 */
package app.flow.internal

import app.events.ImportProgressSink
import app.reader.StagingFileStore
import app.reader.document.DocumentResolver
import app.reader.document.ChunkEmitter
import app.reader.document.ExternalDocumentHandle
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.Prepared
import document.ParserRegistry
import app.reader.document.StorageKey
import app.reader.document.Failed as ParseFailed
import app.toc.toPublicationTableOfContents
import com.aldario.ralvilin.reader.application.importing.ImportProcessInterruptionException
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.RequiresArchiveResolution
import importing.CancelledResolution
import importing.DecisionRequired
import importing.Detected
import importing.DuplicateDecision
import importing.FormatDetector
import importing.FormatProbe
import importing.ImportProgress
import importing.ImportStage
import importing.ImportWorkflowPlanner
import importing.IoFailure
import importing.ReplacePlan
import importing.MalformedDocument
import importing.OpenExisting as ImportOpenExisting
import importing.PublicationFingerprint
import importing.Unsupported
import importing.UnsupportedFormat
import java.util.concurrent.CancellationException
import reader.domain.model.CoverPlaceholderStyle
import reader.domain.model.Publication

/**
 * Import pipeline: stages the source document, detects its format, parses it
 * (through the archive preparer for archives), checks for duplicates, then
 * prepares and commits the publication while reporting progress.
 */
internal class ImportPipeline(
    private val stage: ManagedCopyImporter,
    private val stagedDocuments: StagingFileStore,
    private val detector: FormatDetector,
    private val archivePreparer: DocumentResolver? = null,
    private val parsers: ParserRegistry,
    private val contentSink: ChunkEmitter,
    private val duplicates: TagMarkerO,
    private val identities: TagMarkerP,
    private val prepare: DocumentPreparer,
    private val continuePrepared: ImportCoordinator,
    private val checkpointHook: ImportCheckpointHook = NoOpImportCheckpointHook,
) {
    internal companion object {}

    /**
     * Returns Failed for expected problems, DuplicateDecisionRequired when a duplicate needs a
     * caller decision, OpenExisting or Cancelled once that decision is given, and Completed
     * otherwise. Cancellation and ImportProcessInterruptionException are thrown rather than
     * returned.
     */
    suspend fun runPipeline(
        document: ExternalDocumentHandle,
        duplicateDecision: DuplicateDecision?,
        progress: ImportProgressSink,
        coverPlaceholderStyle: CoverPlaceholderStyle?,
    ): ImportStep {
        val staganalyzed = stage.importSource(document, progress)
        // A staging failure returns before any checkpoint or progress event, so the hook never
        // sees STAGE_ACQUIRED for that run.
        val sourceJob = when (staganalyzed) {
            is JobFailure -> return Failed(staganalyzed.failure)
            is JobStaged -> staganalyzed.job
        }
        checkpointHook.onCheckpoint(ImportCheckpoint.STAGE_ACQUIRED)
        progress.emit(ImportProgress(sourceJob.jobId, ImportStage.DETECTING, 0.28))

        // The whole staged content is read into memory only for the probe; parsing later reopens
        // the staged copy as a stream through openSource.
        val payload = stagedDocuments.readContent(sourceJob)
        val probe = FormatProbe(
            bytes = payload,
            displayName = document.displayName,
            mediaTypeHint = document.mediaTypeHint,
        )
        val detection = detector.detect(probe)
        when (detection) {
            is Detected,
            is RequiresArchiveResolution,
            -> Unit
            is Unsupported -> return Failed(UnsupportedFormat(detectedHint = detection.diagnosticCode))
        }

        checkpointHook.onCheckpoint(ImportCheckpoint.FORMAT_DETECTED)
        // Archives report SAFETY_CHECK at 0.36, while directly detected formats go straight to
        // PARSING at 0.42.
        val isArchive = detection is RequiresArchiveResolution
        progress.emit(
            ImportProgress(
                sourceJob.jobId,
                if (isArchive) ImportStage.SAFETY_CHECK else ImportStage.PARSING,
                if (isArchive) 0.36 else 0.42,
            ),
        )
        // The id is allocated before parsing so that the parse request, the Publication and the
        // Completed result all carry the same value.
        val publicationId = identities.newPublicationId()
        val parseResult: ParsedPublication = try {
            val preparation = when (detection) {
                is Detected -> Prepared(detection.format, stagedDocuments.openSource(sourceJob))
                is RequiresArchiveResolution -> {
                    // This return sits inside the try, so it leaves runPipeline directly with
                    // Failed and is not caught as an exception.
                    val activePreparer = archivePreparer
                        ?: return Failed(UnsupportedFormat(detectedHint = "archive_preparer_not_registered"))
                    val source = stagedDocuments.openSource(sourceJob)
                    activePreparer.resolve(source, document.mediaTypeHint)
                }
                else -> error("Unsupported result handled above")
            }
            if (preparation is ParseFailed) {
                return Failed(preparation.error)
            }
            // The Detected branch always yields Prepared. Any resolver result other than
            // ParseFailed or Prepared would throw ClassCastException here, and the generic catch
            // below reports it as the parse IoFailure.
            val prepared = preparation as Prepared
            val parser = parsers.getParser(prepared.format)
                ?: return Failed(UnsupportedFormat(detectedHint = "parser_not_registered"))
            // The prepared source is closed whether parsing succeeds or not.
            try {
                // Emits 0.44 before the parser reports its own fractions through progressReporter.
                progress.emit(ImportProgress(sourceJob.jobId, ImportStage.PARSING, 0.44))
                parser.parse(
                    request = ParseRequest(
                        publicationId = publicationId,
                        format = prepared.format,
                        sourceKey = StorageKey(document.displayName),
                        progressReporter = { fraction ->
                            progress.emit(ImportProgress(sourceJob.jobId, ImportStage.PARSING, fraction))
                        },
                    ),
                    reader = prepared.source,
                    emitter = contentSink,
                )
            } finally {
                prepared.source.close()
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown first so the broader Exception catch below cannot turn
            // coroutine cancellation into a Failed result.
            throw error
        } catch (error: ImportProcessInterruptionException) {
            throw error
        } catch (error: PublicationParseException) {
            // A parser-declared error keeps its own failure value, while any other exception
            // becomes the generic IoFailure with the "parse_staged_copy" code.
            return Failed(error.error)
        } catch (error: Exception) {
            return Failed(IoFailure("parse_staged_copy", ImportStage.PARSING))
        }

        val publication = try {
            // The parser's cover placeholder style wins, and the caller's style is only a
            // fallback. For example, a null parsed style and a caller style of S produce S.
            Publication(
                id = publicationId,
                metadata = parseResult.metadata.copy(
                    coverPlaceholderStyle = parseResult.metadata.coverPlaceholderStyle ?: coverPlaceholderStyle,
                ),
                resourceIds = parseResult.resourceIds,
                documentVersion = parseResult.documentVersion,
                tableOfContents = parseResult.tableOfContents.toPublicationTableOfContents(
                    publicationId = publicationId,
                    resources = parseResult.resourceIds,
                ),
            )
        } catch (error: IllegalArgumentException) {
            // An IllegalArgumentException from the Publication constructor or from the
            // table-of-contents conversion is reported as a malformed document.
            return Failed(MalformedDocument())
        }
        checkpointHook.onCheckpoint(ImportCheckpoint.PARSED)
        progress.emit(ImportProgress(sourceJob.jobId, ImportStage.NORMALIZING, 0.72))

        // requireNotNull throws IllegalArgumentException if staging recorded no hash. Nothing
        // catches it here, so through importDocument it becomes IoFailure("import_workflow",
        // PREPARING).
        val fingerprint = PublicationFingerprint(
            contentSha256 = requireNotNull(sourceJob.contentSha256),
            displayName = document.displayName,
        )
        val existingDecision = ImportWorkflowPlanner.findExistingPublication(
            candidate = fingerprint,
            existingPublications = duplicates.resolveAction(),
        )
        checkpointHook.onCheckpoint(ImportCheckpoint.DUPLICATES_CHECKED)
        progress.emit(ImportProgress(sourceJob.jobId, ImportStage.DUPLICATE_CHECK, 0.79))
        // Every duplicate path returns before prepare and runImport, so nothing is prepared or
        // committed for a duplicate.
        if (existingDecision is DecisionRequired) {
            if (duplicateDecision == null) {
                // Without a decision the run stops after parsing, and the caller must run the
                // whole pipeline again with a DuplicateDecision to continue.
                return DuplicateDecisionRequired(existingDecision)
            }
            return when (val resolution = ImportWorkflowPlanner.planCommand(existingDecision, duplicateDecision)) {
                is ImportOpenExisting -> OpenExisting(resolution.publicationId)
                CancelledResolution -> Cancelled
                is ReplacePlan -> OpenExisting(existingDecision.existing.publicationId)
            }
        }

        progress.emit(ImportProgress(sourceJob.jobId, ImportStage.PREPARING, 0.84))
        // Preparation must finish before runImport, because the coordinator receives only
        // plan.jobId and not the plan itself.
        val plan = prepare.prepare(sourceJob, publication, parseResult)
        checkpointHook.onCheckpoint(ImportCheckpoint.PREPARED)
        progress.emit(ImportProgress(sourceJob.jobId, ImportStage.PUBLISHING, 0.93))
        continuePrepared.runImport(plan.jobId)
        progress.emit(ImportProgress(sourceJob.jobId, ImportStage.COMMITTING, 1.0))
        // The format comes from the parsed metadata, so for archives it reflects the parsed
        // content rather than the archive container.
        return Completed(publicationId = publicationId, format = parseResult.metadata.format)
    }

    /**
     * Handles exceptions the same way as the parse step, but also covers staging, duplicate
     * lookup, preparation and commit. Any other exception is labelled "import_workflow" at the
     * PREPARING stage, whichever stage actually failed.
     */
    suspend fun importDocument(
        document: ExternalDocumentHandle,
        duplicateDecision: DuplicateDecision?,
        progress: ImportProgressSink,
        coverPlaceholderStyle: CoverPlaceholderStyle?,
    ): ImportStep = try {
        runPipeline(
            document = document,
            duplicateDecision = duplicateDecision,
            progress = progress,
            coverPlaceholderStyle = coverPlaceholderStyle,
        )
    } catch (error: CancellationException) {
        throw error
    } catch (error: ImportProcessInterruptionException) {
        throw error
    } catch (error: PublicationParseException) {
        Failed(error.error)
    } catch (error: Exception) {
        Failed(IoFailure("import_workflow", ImportStage.PREPARING))
    }
}
