/*
 * Pairs a locator with a session scope, which construction rejects when blank.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ReadingProgress(
    val sessionScope: String,
    val locator: Locator,
) {
    init {
        require(sessionScope.isNotBlank()) { "sessionScope must not be blank" }
    }

    companion object
}
