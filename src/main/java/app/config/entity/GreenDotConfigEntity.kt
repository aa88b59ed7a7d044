/*
 * Holds a serializable config with a Long duration and an id that defaults to 0L, and withoutId
 * copies duration and resets id to 0L.
 */
package app.config.entity

import kotlinx.serialization.Serializable

@Serializable
data class GreenDotConfigEntity(
    val duration: Long,
    val id: Long = 0L
) {

    companion object {

        @JvmStatic
        fun withoutId(entity: GreenDotConfigEntity) = GreenDotConfigEntity(
            duration = entity.duration,
            id = 0L
        )
    }
}
