package app.reader.chapters

import app.reader.document.ContentWindow
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId

/**
 * The content windows of one resource of a publication.
 */
data class ReadingResourceWindows(
    val publicationId: PublicationId,
    val resourceId: ResourceId,
    val windows: List<ContentWindow>,
)
