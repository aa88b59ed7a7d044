/*
 * Exposes a BookImporter as both a document preparer and a publication commit step. Prepare hands
 * the claimed job, publication plan and parsed document straight to the importer. Publish later
 * commits a manifest through the importer's repository, so it relies on prepare having run first.
 */
package app.reader

import app.flow.internal.DocumentPreparer
import app.reader.document.ParsedPublication
import app.reader.document.PublicationCommitStep
import importing.ImportAcquisitionJob
import importing.ImportCommitManifest
import importing.ImportJobId
import reader.domain.model.Publication

internal class PublicationCommitter(
    private val store: BookImporter,
) : PublicationCommitStep, DocumentPreparer {
    override suspend fun prepare(
        claim: ImportAcquisitionJob,
        plan: Publication,
        parsed: ParsedPublication,
    ) = store.importDocument(claim, plan, parsed)

    override suspend fun publish(manifest: ImportCommitManifest) {
        val repository = store.importRepository
        // The prepared document must already be stored under the manifest's publicationId,
        // otherwise check throws IllegalStateException.
        check(repository.existsPublication(manifest.publicationId)) { "Prepared publication document is missing" }
        // The job id is the last segment of the staging key after '/', e.g. "jobs/job7" gives
        // "job7". A null registration result fails the commit.
        check(
            repository.registerManifest(
                id = ImportJobId(manifest.stagingKey.value.substringAfterLast('/')),
                manifest = manifest,
                nowMs = System.currentTimeMillis(),
            ) != null
        ) { "Prepared publication could not be committed" }
    }
}
