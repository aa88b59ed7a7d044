package app.reader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import app.reader.motion.ReaderQueryBuilder
import app.reader.paging.Edge

/** Animates to an [Edge] that runs from the origin down to the given size's height, using keyframes. */
internal class FirstPageLayoutAction {
    /**
     * Animates from the current edge to a vertical edge at x = 0 spanning the full height; the
     * keyframe spec is built from the size with a count of 2.
     */
    suspend operator fun invoke(animatable: Animatable<Edge, *>, size: Size) {
        animatable.animateTo(
            Edge(Offset.Zero, Offset(0f, size.height)),
            keyframes(ReaderQueryBuilder(size, 2))
        )
    }
}
