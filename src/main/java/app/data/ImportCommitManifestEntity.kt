/*
 * Plain-string record tying an import job to its manifest, content hash, staging key and
 * publication version.
 */
package app.data

internal data class ImportCommitManifestEntity(
    val jobId: String,
    val manifestKey: String,
    val manifestSha256: String,
    val contentSha256: String,
    val stagingKey: String,
    val publicationId: String,
    val documentVersion: String,
)
