/*
 * Serializable configuration record with row and column counts, three boolean mode flags and an id
 * that defaults to 0 when not given.
 */
package app.config.entity

import kotlinx.serialization.Serializable

@Serializable
data class MideLiaConfigEntity(
    val rowCount: Int,
    val columnCount: Int,
    val isShuffleMode: Boolean,
    val isColoredMode: Boolean,
    val isFullscreenMode: Boolean,
    val id: Long = 0,
) {
    /**
     * Copies every field except id, so the new instance gets the default id of 0.
     */
    fun withoutId() =
        MideLiaConfigEntity(
            rowCount = rowCount,
            columnCount = columnCount,
            isShuffleMode = isShuffleMode,
            isColoredMode = isColoredMode,
            isFullscreenMode = isFullscreenMode
        )

    /**
     * Declared empty so that extension functions can be attached to MideLiaConfigEntity.Companion.
     */
    companion object
}
