/*
 * Carries an event's session id, timestamp and extra string keys.
 */
package app.analytics2

data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String> = mapOf()
)
