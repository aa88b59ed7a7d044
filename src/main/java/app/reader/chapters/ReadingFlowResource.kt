/*
 * Pairs a resource's list of blocks with the publication and resource ids it is kept under.
 */
package app.reader.chapters

import reader.domain.model.Identified
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId

internal data class ReadingFlowResource(
	val publicationId: PublicationId,
	val resourceId: ResourceId,
	val blocks: List<Identified>,
)
