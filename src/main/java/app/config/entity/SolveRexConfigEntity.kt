/*
 * Holds a serializable config with a Long delay and an id that defaults to 0L; withoutId copies
 * delay and resets id to 0L.
 */
package app.config.entity

import kotlinx.serialization.Serializable

@Serializable
data class SolveRexConfigEntity(
    val id: Long = 0L,
    val delay: Long
) {

    companion object {

        @JvmStatic
        fun withoutId(entity: SolveRexConfigEntity) = SolveRexConfigEntity(
            id = 0L,
            delay = entity.delay
        )
    }
}
