/*
 * Supplies the fingerprints of existing library books to the duplicate check.
 */
package app.flow.internal

import importing.ExistingPublicationFingerprint

/** The fingerprints of the books already in the library, for the duplicate check. */
fun interface TagMarkerO {
    suspend fun resolveAction(): List<ExistingPublicationFingerprint>
}
