/*
 * Suspending helpers for fling and setting animations. flingWithDecay feeds a decay animation into
 * a scroll scope frame by frame and returns the velocity left over. snapFling runs an approach
 * toward an offset derived from the fling velocity, then animates onto the provider's snap offset,
 * reporting a signed remaining distance after each step. applyAfterPrevious serializes setting
 * updates by finishing the previous job before applying the new value.
 */
package app.coroutines2

import androidx.compose.animation.core.AnimationState
import app.animation.FloatDecaySpec
import app.animation.Vector1D
import app.animation.VectorizedDecaySpec
import app.animation.animateDecay
import app.animation.animationStateOf
import app.animation.copyWith
import app.checks.failPrecondition
import app.settings.SettingTarget
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import app.snapping.animateToTarget
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.math.abs
import kotlin.math.sign

internal object OffsetAnimation {

    /** Lets [velocity] decay through [scope] and returns the velocity that was not used up. */
    suspend fun flingWithDecay(
        velocity: Float,
        behavior: DecayFlingBehavior,
        scope: FlingScope,
    ): Float {
        // Velocities of magnitude 1 or less are returned unchanged without starting an animation.
        if (abs(velocity) > 1.0f) {
            var velocityLeft = velocity
            var lastValue = 0f
            // Starting at 0 makes value the total distance travelled, so each frame's delta is
            // value minus lastValue.
            val state: AnimationState = animationStateOf(0f, velocity)
            try {
                state.animateDecay(behavior.decaySpec, false) {
                    val delta = value - lastValue
                    val consumed = scope.scrollBy(delta)
                    lastValue = value
                    velocityLeft = this.velocity
                    // Stops once the content leaves part of a frame unconsumed (its end is reached),
                    // so this frame's velocity is handed back; 0.5 absorbs rounding.
                    if (abs(delta - consumed) > 0.5f) cancelAnimation()
                }
            } catch (e: CancellationException) {
                // If the decay ends by cancellation, the state's last velocity is returned instead
                // of rethrowing.
                velocityLeft = state.velocity
            }
            return velocityLeft
        }
        return velocity
    }

    /**
     * Approaches the snap position and then animates onto it, reporting the remaining
     * offset through [onRemainingUpdate].
     */
    suspend fun snapFling(
        behavior: SnapFlingBehavior,
        velocity: Float,
        onRemainingUpdate: (Float) -> Unit,
        scope: SnapScrollScope,
    ): Any? {
        val provider = behavior.offsetProvider
        // The distance a plain decay from 0 at this velocity would travel, given to the provider
        // to choose the approach offset.
        val decayOffset = VectorizedDecaySpec((behavior.decaySpec as FloatDecaySpec).floatSpec)
            .targetValue(Vector1D(0f), Vector1D(velocity)).value
        val approachOffset = provider.approachOffset(velocity, decayOffset)
        if (approachOffset.isNaN()) {
            failPrecondition("calculateApproachOffset returned NaN. Please use a valid value.")
        }
        // The provider's sign is dropped in favour of the fling direction: velocity -800 with an
        // approach offset of 300 gives remaining -300.
        var remaining = sign(velocity) * abs(approachOffset)
        onRemainingUpdate(remaining)
        // Each scrolled delta is taken off remaining and reported, so listeners always see the
        // distance still to go.
        val approachState = behavior.approach(scope, remaining, velocity) { delta ->
            remaining -= delta
            onRemainingUpdate(remaining)
        }
        // The snap offset is chosen from the velocity left when the approach ends, not from the
        // initial fling velocity.
        val snapOffset = provider.snapOffset(approachState.velocity)
        if (snapOffset.isNaN()) {
            failPrecondition("calculateSnapOffset returned NaN. Please use a valid value.")
        }
        remaining = snapOffset
        return animateToTarget(
            scope,
            snapOffset,
            snapOffset,
            approachState.copyWith(value = 0f),
            behavior.snapSpec,
        ) { delta ->
            remaining -= delta
            onRemainingUpdate(remaining)
        }
    }

    /** Cancels and waits for [previous], applies [value] to [target], then calls [markIdle]. */
    suspend fun applyAfterPrevious(
        previous: Job?,
        apply: suspend (SettingTarget, Float) -> Unit,
        target: SettingTarget,
        value: Float,
        markIdle: () -> Unit,
    ) {
        // Waiting for the previous job to finish, not just cancelling it, keeps two applies from
        // running at once; a null job is skipped.
        previous?.cancelAndJoin()
        apply(target, value)
        // Runs only when apply returns normally; an exception from apply skips it.
        markIdle()
    }
}
