package app.reader.chapters

import reader.domain.model.ResourceId

/**
 * A document resource to navigate to, with an optional fragment inside it.
 */
internal data class NavigationTarget(
    val resourceId: ResourceId,
    val fragment: String?,
)
