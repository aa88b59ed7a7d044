/*
 * A contract for a flow of recommendation lists, typed only as Any.
 */
package provider

import kotlinx.coroutines.flow.Flow

/** The recommended links shown in the recommendations list. */
interface RecommendationsProvider {
    fun getRecommendations(): Flow<List<Any>>
}
