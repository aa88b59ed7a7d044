/*
 * Source of ids for newly imported publications.
 */
package app.flow.internal

import reader.domain.model.PublicationId

/** Hands out the id of the next imported publication. */
fun interface TagMarkerP {
    fun newPublicationId(): PublicationId
}
