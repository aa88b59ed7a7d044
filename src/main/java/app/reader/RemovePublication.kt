/*
 * Carries the PublicationId of a publication to remove, as a ReaderTag.
 */
package app.reader

import reader.domain.model.PublicationId

data class RemovePublication(val publicationId: PublicationId) : ReaderTag
