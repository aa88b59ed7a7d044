/*
 * Import step that holds only the id of a publication.
 */
package app.flow.internal

import reader.domain.model.PublicationId

internal data class OpenExisting(
    val publicationId: PublicationId,
) : ImportStep
