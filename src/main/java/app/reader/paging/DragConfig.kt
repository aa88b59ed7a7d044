package app.reader.paging

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Offset

/**
 * Drag configuration for a paging edge.
 * Holds the edge animation, its start and end edges, the enabled check and callbacks.
 */
data class DragConfig(
    val edge: Animatable<Edge, AnimationVector4D>,
    val start: Edge,
    val end: Edge,
    val isEnabled: () -> Boolean,
    val isDragSucceed: (Offset, Offset) -> Boolean,
    val onChange: () -> Unit,
) {
    /**
     * Copies the config with only the enabled check replaced; the edge animation, edges and
     * callbacks stay shared with the original.
     */
    fun withEnabled(isEnabled: () -> Boolean): DragConfig =
        DragConfig(edge, start, end, isEnabled, isDragSucceed, onChange)
}
