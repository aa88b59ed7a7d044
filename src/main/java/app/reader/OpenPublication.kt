/*
 * Reader action that carries the id of the publication to open.
 */
package app.reader

import reader.domain.model.PublicationId

internal data class OpenPublication(
    val publicationId: PublicationId
) : ReaderAction
