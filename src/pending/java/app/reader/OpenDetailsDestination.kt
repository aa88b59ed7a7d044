/*
 * Navigation destination for one publication id; its hash uses the id's value.
 */
package app.reader

import reader.domain.model.PublicationId

data class OpenDetailsDestination(@JvmField val publicationId: PublicationId) : NavDestination {
    override fun hashCode(): Int = publicationId.value.hashCode()

    override fun toString(): String = "OpenDetails(publicationId=$publicationId)"
}
