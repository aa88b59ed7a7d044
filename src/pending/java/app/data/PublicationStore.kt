/*
 * Coordinates publication persistence as an abstract base: a concrete subclass supplies the
 * abstract storage primitives at the bottom, and the open methods sequence those primitives and
 * enforce consistency between related entities with require and check. The import, job-commit and
 * migration paths all route through insertGraph, which validates every child row against the
 * graph's publication before any insert runs. Document writes go through storePublicationDocument,
 * so a publication's parts are replaced as a whole on each store. Several primitives return an Int
 * row count, and callers treat exactly 1 as success, either throwing through check or returning a
 * fallback value otherwise.
 */
package app.data

abstract class PublicationStore {
    /**
     * Validates ownership before any write, so a mismatched document throws
     * IllegalArgumentException with nothing stored; the graph rows are written before the
     * document, and if the final hidePublication reports a count other than 1,
     * IllegalStateException is thrown after those writes have already happened.
     */
    open suspend fun importPublication(
        graph: PublicationGraph,
        document: PublicationDocumentEntity,
    ) {
        require(document.publicationId == graph.publication.id) { "Publication document must belong to its graph" }
        insertGraph(graph)
        storePublicationDocument(document)
        check(hidePublication(graph.publication.id) == 1) { "Imported publication must be hidden before publication" }
    }

    open suspend fun commitImportJob(
        job: ImportJobEntity,
        graph: PublicationGraph,
        manifest: ImportCommitManifestEntity,
    ) {
        // All five require checks run before insertGraph, so a job, manifest and graph that
        // disagree on publication, job id, staging key or content hash are rejected with nothing
        // written.
        require(job.publicationId == graph.publication.id) { "Prepared job publication must match graph" }
        require(manifest.jobId == job.id) { "Manifest job must match prepared job" }
        require(manifest.publicationId == graph.publication.id) { "Manifest publication must match graph" }
        require(manifest.stagingKey == job.stagingKey) { "Manifest staging key must match job" }
        require(manifest.contentSha256 == job.contentSha256) { "Manifest content hash must match job" }
        insertGraph(graph)
        // A row count other than 1 throws here after the graph is already inserted, and
        // deleteImportCommitManifest is then never reached.
        check(insertImportJob(job) == 1) { "Import job must already exist" }
        deleteImportCommitManifest(manifest)
    }

    open suspend fun commitMigrationJob(
        job: MigrationJobEntity,
        graph: PublicationGraph,
        mappings: List<LegacyIdMappingEntity>,
        compatibilitySessions: List<LegacyReadingSessionEntity>,
    ) {
        require(job.publicationId == graph.publication.id) { "Migration job publication must match graph" }
        // all on an empty list is true, so empty mappings or sessions pass these checks; a
        // compatibility session with a null publicationId is accepted alongside those matching the
        // job.
        require(mappings.all { it.migrationJobId == job.id }) { "Every mapping must belong to migration job" }
        require(compatibilitySessions.all { it.publicationId == null || it.publicationId == job.publicationId }) { "Compatibility session publication must match migration job" }
        insertGraph(graph)
        validateMigrationJob(job)
        // Empty lists skip their batch insert entirely rather than issuing an empty call.
        if (mappings.isNotEmpty()) insertIdMappings(mappings)
        if (compatibilitySessions.isNotEmpty()) preserveLegacySessions(compatibilitySessions)
    }

    open suspend fun finalizePublication(
        document: PublicationDocumentEntity,
        checkpointHref: String,
        checkpointLocator: String,
        checkpointSelector: String,
        checkpointTitle: String,
        resumeHint: String,
        compatibilityLocator: ((ReadingProgressEntity) -> ReadingProgressEntity)?,
    ) {
        storePublicationDocument(document)
        updatePublicationCheckpoint(document.publicationId, checkpointHref, checkpointLocator, checkpointSelector, checkpointTitle)
        storeResumeHint(document.publicationId, resumeHint)
        // A null compatibilityLocator returns here and leaves stored resume items untouched;
        // otherwise each loaded item is mapped through the function and saved back, so three
        // stored items produce three saveResumeItem calls.
        if (compatibilityLocator == null) return
        loadResumeItems(document.publicationId).forEach { saveResumeItem(compatibilityLocator(it)) }
    }

    open suspend fun saveExclusivePublicationResume(
        document: PublicationDocumentEntity,
        legacyItemId: String,
        resumeItems: List<ReadingProgressEntity>,
    ) {
        // Items are saved one by one in list order after the document and legacy mapping, so an
        // empty list writes only those first two.
        storePublicationDocument(document)
        saveLegacyIdMappings(document.publicationId, legacyItemId)
        resumeItems.forEach { saveResumeItem(it) }
    }

    open suspend fun acquireMutationLease(publicationId: String, now: Long) {
        // acquireImportLease reports a row count; anything but 1, including 0, makes check throw
        // IllegalStateException.
        val won = acquireImportLease(publicationId, now)
        check(won == 1) { "Check failed." }
    }

    open suspend fun saveResumeIfInFlightMatches(progress: ReadingProgressEntity, expectedInFlight: String) {
        // Compare-and-set by value: the raw in-flight marker is read and progress is saved only
        // when it equals expectedInFlight; a null stored marker never equals the non-null expected
        // string, so nothing is written.
        if (loadInFlightRaw(progress.publicationId) == expectedInFlight) saveResumeItem(progress)
    }

    open suspend fun isLocatorValid(migrationId: String, progress: ReadingProgressEntity, validatedAt: Long): Boolean {
        // A missing migration job yields false before any write, while a job for another
        // publication throws instead.
        val job = loadMigrationJob(migrationId) ?: return false
        require(job.publicationId == progress.publicationId) { "Locator publication must match migration job" }
        // Without a locator, only a position at the very end is treated as exact.
        val positionNote = if (progress.locator == null && progress.totalProgression != 1.0) "legacy_position_approximate" else null
        // For example, a null locator with totalProgression 0.4 passes the approximate note, while
        // a locator present or progression exactly 1.0 passes null; if revalidation reports a
        // count other than 1, progress is not saved and the job's legacyFallbackAccepted flag
        // becomes the result.
        val count = revalidateCompatibilityLocator(migrationId, validatedAt, positionNote)
        if (count != 1) return job.legacyFallbackAccepted
        saveResumeItem(progress)
        return true
    }

    open suspend fun commitImportIfJobMatches(
        publicationId: String,
        expectedJob: ImportCommitManifestEntity,
        visibleAt: Long,
    ): String? {
        // A missing job or a missing durable manifest returns null before any requirement is
        // checked; the stored manifest is then compared with the expected one using ==.
        val job = loadImportJob(publicationId) ?: return null
        val manifest = loadDurableImportManifest(publicationId) ?: return null
        require(expectedJob.jobId == publicationId) { "Expected manifest must belong to import job" }
        require(manifest == expectedJob) { "Durable import manifest does not match final files" }
        require(job.publicationId == manifest.publicationId) { "Import job publication must match durable manifest" }
        // A visibility update that reports a count other than 1 returns null; the publication id
        // is returned only after the later check also passes.
        if (markPublicationVisible(publicationId, visibleAt) != 1) return null
        check(hidePublication(manifest.publicationId) == 1) { "Import publication must be hidden before commit" }
        return manifest.publicationId
    }

    open suspend fun commitGraphMigrationVisibility(
        migrationId: String,
        publicationId: String,
        validatedAt: Long,
    ): Boolean {
        // A missing job or a visibility update affecting other than one row yields false, whereas
        // a job for a different publication throws.
        val job = loadMigrationJob(migrationId) ?: return false
        require(job.publicationId == publicationId) { "Migration job publication must match visibility target" }
        if (markMigrationJobVisible(migrationId, validatedAt) != 1) return false
        check(hidePublication(publicationId) == 1) { "Migration publication must be hidden before commit" }
        return true
    }

    open suspend fun resumeImportAfterDelete(
        migrationId: String,
        resumeItem: ReadingProgressEntity?,
        sessionId: String,
        releaseLeaseOnFinalize: Boolean,
        readyAt: Long,
        deleteAtFinalize: Long,
    ) {
        // checkNotNull throws IllegalStateException when the migration job is absent; a job
        // already in state "completed" returns early, so none of the later steps run again.
        val job = checkNotNull(loadMigrationJob(migrationId)) { "Required value was null." }
        if (job.state == "completed") return
        // The resume item and ready mark are written only when an item is supplied; session id
        // storage, staging cleanup and lease release run in either case, in that order.
        if (resumeItem != null) {
            saveResumeItem(resumeItem)
            markImportReady(sessionId, releaseLeaseOnFinalize, readyAt)
        }
        storeDocumentSessionId(job.publicationId, sessionId)
        cleanupImportStaging(migrationId, sessionId)
        releaseImportLease(migrationId, deleteAtFinalize)
    }

    /**
     * Every check runs before the first insert, so an invalid graph writes nothing; the
     * publication row goes in before its languages, contributors, sources and links.
     */
    open suspend fun insertGraph(graph: PublicationGraph) {
        val publication = graph.publication
        require(publication.visibility == "hidden") { "New publication graph must start hidden" }
        val publicationId = publication.id
        require(graph.languages.all { it.publicationId == publicationId }) { "Language belongs to another publication" }
        require(graph.contributors.all { it.publicationId == publicationId }) { "Contributor belongs to another publication" }
        require(graph.sources.all { it.publicationId == publicationId }) { "Source belongs to another publication" }
        require(graph.links.all { it.publicationId == publicationId }) { "Link belongs to another publication" }
        // Source ids are gathered into a set so each link's sourceId is checked by membership; a
        // link with a null sourceId passes, and one naming a source outside this graph is
        // rejected.
        val sourceIds = graph.sources.mapTo(LinkedHashSet()) { it.id }
        require(graph.links.all { it.sourceId == null || it.sourceId in sourceIds }) { "Link source must belong to the inserted graph" }
        insertPublication(publication)
        if (graph.languages.isNotEmpty()) insertLanguages(graph.languages)
        if (graph.contributors.isNotEmpty()) insertContributors(graph.contributors)
        if (graph.sources.isNotEmpty()) insertSources(graph.sources)
        if (graph.links.isNotEmpty()) insertLinks(graph.links)
    }

    // Existing parts of the publication are removed before the new ones are inserted.
    suspend fun storePublicationDocument(document: PublicationDocumentEntity) {
        // prepared.parts becomes the publication's complete part set, so an empty parts list
        // leaves the publication with no stored parts.
        val prepared = splitPublicationDocument(document)
        insertPublicationDocument(prepared.document)
        deletePublicationDocumentParts(document.publicationId)
        insertPublicationDocumentParts(prepared.parts)
    }

    abstract suspend fun insertPublicationDocument(document: PublicationDocumentEntity)
    abstract suspend fun deletePublicationDocumentParts(publicationId: String)
    abstract suspend fun insertPublicationDocumentParts(parts: List<PublicationDocumentPartEntity>)
    abstract suspend fun updatePublicationCheckpoint(
        publicationId: String,
        checkpointHref: String,
        checkpointLocator: String,
        checkpointSelector: String,
        checkpointTitle: String,
    )
    abstract suspend fun storeResumeHint(publicationId: String, resumeHint: String)
    abstract suspend fun saveLegacyIdMappings(publicationId: String, legacyItemId: String)
    /**
     * Int results from these primitives are row counts that the open methods above interpret,
     * treating exactly 1 as success.
     */
    abstract suspend fun acquireImportLease(publicationId: String, now: Long): Int
    abstract suspend fun loadInFlightRaw(publicationId: String): String?
    abstract suspend fun revalidateCompatibilityLocator(migrationId: String, validatedAt: Long, positionNote: String?): Int
    abstract suspend fun saveResumeItem(progress: ReadingProgressEntity)
    abstract suspend fun markImportReady(sessionId: String, releaseLease: Boolean, now: Long): Int
    abstract suspend fun loadImportJob(publicationId: String): ImportJobEntity?
    abstract suspend fun insertImportJob(job: ImportJobEntity): Int
    abstract suspend fun loadDurableImportManifest(publicationId: String): ImportCommitManifestEntity?
    abstract suspend fun deleteImportCommitManifest(manifest: ImportCommitManifestEntity)
    abstract suspend fun loadMigrationJob(publicationId: String): MigrationJobEntity?
    abstract suspend fun validateMigrationJob(job: MigrationJobEntity): Int
    abstract suspend fun insertIdMappings(mappings: List<LegacyIdMappingEntity>)
    abstract suspend fun preserveLegacySessions(sessions: List<LegacyReadingSessionEntity>)
    abstract suspend fun markPublicationVisible(publicationId: String, now: Long): Int
    abstract suspend fun hidePublication(publicationId: String): Int
    abstract suspend fun loadResumeItems(publicationId: String): List<ReadingProgressEntity>
    abstract suspend fun markMigrationJobVisible(publicationId: String, now: Long): Int
    abstract suspend fun insertPublication(publication: PublicationEntity)
    abstract suspend fun insertLanguages(languages: List<PublicationLanguageEntity>)
    abstract suspend fun insertContributors(contributors: List<ContributorEntity>)
    abstract suspend fun insertSources(sources: List<PublicationSourceEntity>)
    abstract suspend fun insertLinks(links: List<PublicationLinkEntity>)
    abstract suspend fun storeDocumentSessionId(publicationId: String, sessionId: String)
    abstract suspend fun cleanupImportStaging(publicationId: String, sessionId: String)
    abstract suspend fun releaseImportLease(publicationId: String, releasedAt: Long): Int
}
