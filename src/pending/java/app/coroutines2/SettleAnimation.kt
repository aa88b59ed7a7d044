/*
 * Moves a drag position towards its target in small animated steps. Each loop pass measures the
 * gap between startValue and the target state's value. When the offset is not immediate and the
 * gap is at least threshold, it dispatches one threshold-sized step, shifts a copy of the target
 * state by that step, and animates that copy towards startValue with a linear tween. During the
 * tween, the kind 0 DispatchLambda3 frame callback folds incoming deltas into startValue.
 * Otherwise the whole remainder is dispatched at once. The loop repeats while velocity is true,
 * set either by that callback or by AnimationController.awaitNext.
 */
package app.coroutines2

import app.animation.AnimState
import app.animation.AnimationSpecs
import app.animation.AnimationStates
import app.animation.Easings
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

class SettleAnimation(
    private val startValue: Ref.FloatRef,
    private val targetRef: Ref.ObjectRef<AnimState>,
    private val offsetRef: Ref.ObjectRef<AnimationController.Delta>,
    private val threshold: Float,
    private val controller: AnimationController,
    private val stepSize: Float,
    private val dragState: ImportStatus
) : suspend (SafDocuments) -> Unit {

    override suspend fun invoke(safDocuments: SafDocuments) {
        val velocity = Ref.BooleanRef()
        velocity.element = true
        while (velocity.element) {
            velocity.element = false
            val remaining = startValue.element - (targetRef.element.valueState.value as Number).toFloat()
            if (!offsetRef.element.immediate && !(abs(remaining) < threshold)) {
                // Apply one threshold-sized step, then animate towards the target
                val step = sign(remaining) * threshold
                controller.dispatch(safDocuments, step)
                val current = targetRef.element
                val next = AnimationStates.copyState(current, (current.valueState.value as Number).toFloat() + step, 0.0f, 30)
                targetRef.element = next
                // The tween length is the remaining distance divided by stepSize, rounded and
                // capped at 100. For example, a distance of 250 with stepSize 4 gives 62.5, which
                // rounds to 63.
                var steps = (abs(startValue.element - (next.valueState.value as Number).toFloat()) / stepSize).roundToInt()
                if (steps > 100) {
                    steps = 100
                }
                val animation = targetRef.element
                val target = startValue.element
                val onFrame = DispatchLambda3(controller, offsetRef, startValue, dragState, velocity, 0)
                val frameStart = Ref.FloatRef()
                frameStart.element = (animation.valueState.value as Number).toFloat()
                AnimationStates.animateTo(
                    animation,
                    target,
                    AnimationSpecs.tween(steps, 2, Easings.linear),
                    true,
                    FrameLambda(frameStart, controller, safDocuments, onFrame, 0)
                )
                if (!velocity.element) {
                    // awaitNext runs only if no frame asked for another pass, and it gets 50 minus
                    // the tween length. For example, 30 steps leaves 20L.
                    velocity.element = AnimationController.awaitNext(controller, offsetRef, startValue, dragState, targetRef, 50L - steps)
                }
            } else {
                controller.dispatch(safDocuments, remaining)
                velocity.element = AnimationController.awaitNext(controller, offsetRef, startValue, dragState, targetRef, 50L)
            }
        }
    }
}
