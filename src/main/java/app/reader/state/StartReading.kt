/*
 * Command carrying a publication id, sent by ReaderViewModel for the Read action.
 */
package app.reader.state

import reader.domain.model.PublicationId

data class StartReading(
    val publicationId: PublicationId,
) : ReaderCommand
