/*
 * Runs an OffsetAnimation built from the input, this animator and the given state inside the
 * configured motion context, and returns its result.
 */
package app.coroutines2

import app.animation.DecaySpec
import app.utils.CoroutineUtils
import app.ui.MotionContext

class DecayAnimator(var spec: DecaySpec, val context: MotionContext = MotionUtils.fadeEasing) : Emitter {
    override suspend fun emit(state: ReaderViewModel, input: Float): Any? {
        val k1 = OffsetAnimation(input, this, state, null)
        return CoroutineUtils.withContext(context, k1)
    }
}
