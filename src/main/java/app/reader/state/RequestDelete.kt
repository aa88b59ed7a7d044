/*
 * Command carrying a publication id, sent by ReaderViewModel for the Delete action.
 */
package app.reader.state

import reader.domain.model.PublicationId

data class RequestDelete(
    val publicationId: PublicationId,
) : ReaderCommand
