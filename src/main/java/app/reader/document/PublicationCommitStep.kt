/*
 * Publishes a prepared import into the library from its commit manifest.
 */
package app.reader.document

import importing.ImportCommitManifest

/** Port: makes a prepared import's publication part of the library. */
interface PublicationCommitStep {
    suspend fun publish(manifest: ImportCommitManifest)
}
