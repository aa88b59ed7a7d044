/*
 * Holds a circle's size, its velocity and a mutable PointF position that LevelManager moves in
 * place.
 */
package to

import android.graphics.PointF
import wm.CircleState

/** One moving circle; [isTarget] marks the ones the player has to find again. */
class CircleItem(val position: PointF, val radius: Float, val isTarget: Boolean, var dx: Float, var dy: Float) {
    var state = if (isTarget) CircleState.READY else CircleState.SETUP
}
