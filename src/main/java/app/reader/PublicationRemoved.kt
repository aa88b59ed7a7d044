/*
 * Wraps a publication identifier as a ReaderCallbacks value; equality compares only that
 * identifier.
 */
package app.reader

import reader.domain.model.PublicationId

data class PublicationRemoved(val publicationId: PublicationId) : ReaderCallbacks
