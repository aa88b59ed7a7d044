/*
 * Holds a serializable delay config whose withoutId relies on id's default of 0.
 */
package app.config.entity

import kotlinx.serialization.Serializable

@Serializable
data class WeldeVioConfigEntity(val id: Long = 0, val delay: Long) {
    fun withoutId() = WeldeVioConfigEntity(delay = delay)

    companion object
}
