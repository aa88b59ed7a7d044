/*
 * Holds a serializable config pairing a MathematicsComplexity with an id that defaults to 0L.
 */
package app.config.entity

import kotlinx.serialization.Serializable
import app.data.mode.MathematicsComplexity

@Serializable
data class MathematicsConfigEntity(
    val complexity: MathematicsComplexity,
    val id: Long = 0L
) {

    companion object {

    }
}
