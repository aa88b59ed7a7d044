/*
 * Each error type fixes stableCode and messageKey; description returns stableCode unless an
 * implementation overrides it.
 */
package importing

import kotlinx.serialization.Serializable

/** A typed import failure: a stable code to persist and a string key to show. */
@Serializable
sealed interface ImportError {
    val stableCode: String
    val messageKey: String

    fun description(): String = stableCode
}
