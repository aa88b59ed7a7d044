/*
 * Serializable record of a RunningWordsMode and an id defaulting to 0; withoutId copies just the
 * mode, which resets the id.
 */
package app.config.entity

import app.data.mode.RunningWordsMode
import kotlinx.serialization.Serializable

@Serializable
data class RunningWordsConfigEntity(
    val mode: RunningWordsMode,
    val id: Long = 0,
) {
    fun withoutId() = RunningWordsConfigEntity(mode = mode)

    companion object
}
