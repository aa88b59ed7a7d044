/*
 * Takes a value and velocity pair and writes both into the state's motion fields. It also stores
 * the value in a shared float reference, so the caller can read the last value after the update.
 */
package app.charset

import app.charset.internal.State
import kotlin.jvm.internal.Ref.FloatRef

class FloatPairUpdater(
    val state: State,
    val floatRef: FloatRef,
    val kind: Int,
) : Function2<Float, Float, Unit> {

    override fun invoke(first: Float, second: Float) {
        val motion = state.motion
        motion.animatedValue.floatValue = first
        motion.animatedVelocity.floatValue = second
        floatRef.element = first
    }
}
