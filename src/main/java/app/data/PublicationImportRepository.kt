/*
 * Moves import job state between the importJobDao of ReaderDatabase and the import workflow domain
 * types, decoding stored phase, status and prepared state through WorkflowCodecs. Reads rebuild
 * ImportWorkflow and ImportJobSnapshot objects, each paired with its stored manifest when one
 * exists. On commit, a prepared and active workflow whose manifest matches the publication id and
 * content hash is turned into a PublicationGraph and handed to finishImport with the manifest.
 * Both write paths re-read the stored job row to reuse its createdAtMs.
 */
package app.data

import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import importing.ImportCommitManifest
import importing.ImportJobId
import importing.ImportPhase
import importing.ImportStage
import importing.ImportStagingKey
import importing.ImportStatus
import importing.ImportWorkflow
import importing.IoFailure
import reader.domain.model.Publication
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId
import java.util.Locale

class PublicationImportRepository internal constructor(
    internal val database: ReaderDatabase,
) {
    /**
     * Copies every manifest field into an ImportCommitManifestEntity keyed by the job id. The
     * DAO's nullable string result becomes a PublicationId, and null passes through as null.
     */
    suspend fun registerManifest(id: ImportJobId, manifest: ImportCommitManifest, nowMs: Long): PublicationId? =
        database.importJobDao().importManifest(id.value, ImportCommitManifestEntity(id.value, manifest.key,
            manifest.manifestSha256, manifest.contentSha256, manifest.stagingKey.value,
            manifest.publicationId.value, manifest.documentVersion), nowMs)?.let(::PublicationId)

    /**
     * Returns the first source of the publication whose kind is managed_revision or
     * legacy_original and whose managedKey fully matches WorkflowCodecs.managedKeyPattern. A null
     * managedKey yields null, which does not equal true, so that source is skipped.
     */
    internal suspend fun findManagedRevision(id: PublicationId): PublicationSourceEntity? =
        database.importJobDao().getSourcesForPublication(id.value)
            .firstOrNull { (it.kind == "managed_revision" || it.kind == "legacy_original") &&
                it.managedKey?.let { key -> WorkflowCodecs.managedKeyPattern.matches(key) } == true
            }

    /**
     * Builds one snapshot per pending job row. Each row triggers its own selectManifest lookup,
     * and a job without a stored manifest gets a null manifest.
     */
    internal suspend fun listImportJobs(): List<ImportJobSnapshot> = database.importJobDao().selectPendingImportJobs()
        .map { row ->
            ImportJobSnapshot(ImportJobId(row.id), ImportStagingKey(row.stagingKey),
                WorkflowCodecs.phase(row.phase), WorkflowCodecs.status(row.status), row.contentSha256,
                row.preparedFileState?.let(WorkflowCodecs::prepared), row.publicationId?.let(::PublicationId),
                row.errorCode,
                database.importJobDao().selectManifest(row.id)?.let { manifest ->
                    ImportCommitManifest(manifest.manifestKey, manifest.manifestSha256,
                        manifest.contentSha256, ImportStagingKey(manifest.stagingKey),
                        PublicationId(manifest.publicationId), manifest.documentVersion)
                }, row.createdAtMs, row.updatedAtMs)
        }

    /**
     * Returns null when no job row exists for the id.
     */
    internal suspend fun getImportJob(jobId: ImportJobId): ImportWorkflow? {
        val row = database.importJobDao().selectImportJob(jobId.value) ?: return null
        val manifest = database.importJobDao().selectManifest(jobId.value)?.let { record ->
            ImportCommitManifest(
                key = record.manifestKey,
                manifestSha256 = record.manifestSha256,
                contentSha256 = record.contentSha256,
                stagingKey = ImportStagingKey(record.stagingKey),
                publicationId = PublicationId(record.publicationId),
                documentVersion = record.documentVersion,
            )
        }
        // Decoded once because it both fills the workflow and decides whether an error is
        // attached.
        val status = WorkflowCodecs.status(row.status)
        return ImportWorkflow(
            jobId = jobId,
            stagingKey = ImportStagingKey(row.stagingKey),
            phase = WorkflowCodecs.phase(row.phase),
            status = status,
            contentSha256 = row.contentSha256,
            manifest = manifest,
            preparedFileState = row.preparedFileState?.let(WorkflowCodecs::prepared),
            error = if (status == ImportStatus.RECOVERABLE_FAILURE) {
                IoFailure(
                    row.errorCode ?: "recoverable_import",
                    ImportStage.PREPARING,
                )
            } else {
                null
            },
        )
    }

    /**
     * True when the DAO finds a publication row for the id.
     */
    suspend fun existsPublication(publicationId: PublicationId): Boolean =
        database.importJobDao().findPublication(publicationId.value) != null

    internal suspend fun commitPreparedImport(
        workflow: ImportWorkflow,
        publication: Publication,
        source: ManagedPublicationSource,
        nowMs: Long,
    ) {
        // Each require throws IllegalArgumentException before anything is written, so a failed
        // check leaves the database unchanged.
        require(workflow.phase == ImportPhase.PREPARED) { "Import workflow must be prepared" }
        require(workflow.status == ImportStatus.ACTIVE) { "Prepared import must be active" }
        val manifest = requireNotNull(workflow.manifest) { "Prepared import requires durable manifest" }
        require(manifest.publicationId == publication.id) {
            "Manifest publication must match domain publication"
        }
        require(manifest.contentSha256 == source.contentSha256) {
            "Manifest hash must match managed source"
        }
        // The stored row's createdAtMs is passed along with nowMs to build the job entity. A
        // missing row throws before any write.
        val job =
            workflow.toImportJobEntity(
                requireNotNull(database.importJobDao().selectImportJob(workflow.jobId.value)) {
                    "Import job not found"
                }.createdAtMs,
                nowMs,
            )
        val publicationId = publication.id.value
        // Ties the source row to one document version, so publication p1 at version 3 gives
        // source:p1:3. Every link built below points back at it.
        val sourceId = "source:$publicationId:${publication.documentVersion}"
        val metadata = publication.metadata
        val format =
            when (metadata.format) {
                PublicationFormat.EPUB -> "epub"
                PublicationFormat.FB2 -> "fb2"
                PublicationFormat.FB2_ZIP -> "fb2_zip"
                PublicationFormat.PLAIN_TEXT -> "plain_text"
                PublicationFormat.SRT -> "srt"
                PublicationFormat.MOBI -> "mobi"
                PublicationFormat.AZW3 -> "azw3"
                PublicationFormat.PDF -> "pdf"
                PublicationFormat.DOCX -> "docx"
                PublicationFormat.HTML -> "html"
                PublicationFormat.RTF -> "rtf"
                PublicationFormat.ODT -> "odt"
            }
        val entity =
            PublicationEntity(
                publicationId, metadata.title, metadata.subtitle, metadata.description, format,
                metadata.publisher, metadata.sourceIdentifier, metadata.coverResourceId?.value, publication.documentVersion,
                nowMs, null, false, "hidden",
            )
        // List position is stored as the index, which keeps the language tags in their original
        // order.
        val subjects = metadata.languageTags.mapIndexed { index, subject ->
            PublicationLanguageEntity(publicationId, index, subject)
        }
        // Ids are positional, such as contributor:p1:0 for the first. Roles are lowercased with
        // Locale.ROOT so the stored text does not depend on the device locale.
        val contributors = metadata.contributors.mapIndexed { index, contributor ->
            ContributorEntity(
                "contributor:$publicationId:$index", publicationId, index, contributor.name,
                contributor.role.name.lowercase(Locale.ROOT), contributor.sortName, contributor.identifier,
            )
        }
        // Exactly one source row is written, and its kind is managed_revision, which is one of the
        // kinds findManagedRevision accepts.
        val sources = listOf(
            PublicationSourceEntity(
                sourceId, publicationId, "managed_revision", "vnext_managed", source.managedKey, null,
                source.contentSha256, source.sizeBytes, null,
            ),
        )
        // Each resource id becomes a content link numbered by its position, so the third is
        // link:p1:2, and every link is tied to sourceId.
        val links = publication.resourceIds.mapIndexed { index, resource ->
            PublicationLinkEntity(
                "link:$publicationId:$index", publicationId, index, "content", resource.value, sourceId,
                null, null, null, null,
            )
        }
        val graph = PublicationGraph(entity, subjects, contributors, sources, links)
        // The graph, the job and a manifest entity rebuilt from the workflow's manifest go to the
        // DAO in a single finishImport call.
        database.importJobDao().finishImport(job, graph, ImportCommitManifestEntity(workflow.jobId.value,
            manifest.key, manifest.manifestSha256, manifest.contentSha256, manifest.stagingKey.value,
            manifest.publicationId.value, manifest.documentVersion))
    }

    /**
     * Rewrites an existing job row from the workflow while keeping its stored createdAtMs.
     */
    internal suspend fun completeImportJob(workflow: ImportWorkflow, nowMs: Long) {
        val existing = requireNotNull(database.importJobDao().selectImportJob(workflow.jobId.value)) {
            "Import job not found"
        }
        val updated = workflow.toImportJobEntity(existing.createdAtMs, nowMs)
        // Any row count other than one, such as zero when the row vanished after the select,
        // throws IllegalStateException.
        check(database.importJobDao().updateJob(updated) == 1) { "Import workflow update was lost" }
    }
}
