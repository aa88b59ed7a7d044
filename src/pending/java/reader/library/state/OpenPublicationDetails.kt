/*
 * Details command whose toString uses the same OpenDetails prefix as OpenDetailsById.
 */
package reader.library.state

import reader.domain.model.PublicationId

data class OpenPublicationDetails(val publicationId: PublicationId) : DebugRecommendationsHost {
    override fun toString(): String = "OpenDetails(publicationId=$publicationId)"
}
