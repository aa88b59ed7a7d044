/*
 * Import step carrying the publication id and format of a finished import.
 */
package app.flow.internal

import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId

internal data class Completed(
    val publicationId: PublicationId,
    val format: PublicationFormat,
) : ImportStep
