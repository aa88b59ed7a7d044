package app.reader.chapters

import reader.domain.model.ResourceId

/** Known fragment ids of each resource. */
internal data class NavigationTargets(
    val fragmentsByResource: Map<ResourceId, Set<String>>,
)
