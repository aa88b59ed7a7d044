/*
 * Lists content windows and can name resources to leave out, none by default.
 */
package app.reader.chapters

import app.reader.document.ContentWindow
import reader.domain.model.ResourceId

data class ReadingFlowSelection(
	val windows: List<ContentWindow>,
	val excludedResourceIds: Set<ResourceId> = emptySet(),
)
