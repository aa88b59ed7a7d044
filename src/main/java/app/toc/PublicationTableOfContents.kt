package app.toc

import reader.domain.model.PublicationId
import reader.domain.model.ResourceId
import reader.domain.model.TocItem

/**
 * The parsed table of contents as the publication keeps it: every target bound to [publicationId],
 * and entries pointing outside [resources] dropped (their children too).
 */
fun List<TocItem>.toPublicationTableOfContents(publicationId: PublicationId, resources: List<ResourceId>): List<TocItem> =
    filter { it.locator.resourceId in resources }.map { item ->
        item.copy(
            locator = item.locator.copy(publicationId = publicationId),
            children = item.children.toPublicationTableOfContents(publicationId, resources),
        )
    }
