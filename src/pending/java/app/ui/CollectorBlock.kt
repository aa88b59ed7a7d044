/*
 * Routes values from several flows through one FlowCollector, with kind choosing the handler and
 * state and owner cast to whatever that handler needs. Most handlers track Compose interactions: a
 * start event (enter, focus, press, drag start) is stored, and its matching end event removes that
 * stored start. What remains drives a boolean, a bit mask, a press counter or a ripple alpha
 * animation. Other handlers forward work constraints, show a toast, start rewarded unlocks for
 * course and practice events, record downstream exceptions, or emit START on the first positive
 * subscription count. The instance keeps no mutable fields of its own, so callers must pass state
 * and owner of the types the chosen kind casts to, or a ClassCastException follows.
 */
package app.ui

import actions.RewardAction
import android.content.Context
import android.widget.Toast
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.DefaultTweenSpec
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.ripple.StateLayer
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.ThumbNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import callbacks.UnlockCallback
import com.ralvilin.alexander.ralvilin.R
import course.CourseFragment
import courseevent.CourseEvent
import courseevent.UnlockWorkout
import indication.IndicationState
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import practice.PracticeFragment
import practiceevent.PracticeEvent
import app.dialog.params.UnlockExercise
import practiceevent.UnlockTrainingCreator

// Flow collector shared by several collect blocks; [kind] selects the block to run.
class CollectorBlock(val kind: Int, val state: Any?, val owner: Any?) : FlowCollector<Any?> {
  /**
   * Each branch casts value, state and owner to its own types; any kind outside 0 to 10 is treated
   * as a subscription count.
   */
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val newSize = value as Offset
        val state = state
        val animatable = state as Animatable<Offset, AnimationVector2D>
        // Animates only when both offsets are specified and their y differs, e.g. (0,10) to
        // (0,20), in a launched coroutine so emit returns at once; an unspecified offset or a
        // change in x alone snaps inline instead.
        if (animatable.value.isSpecified && newSize.isSpecified && animatable.value.y != newSize.y) {
          val coroutineScope = owner as CoroutineScope
            coroutineScope.launch { animatable.animateTo(newSize) }
        } else {
          animatable.snapTo(newSize)
        }
        return
      }
      1 -> {
        // Passes each constraints state to the listener together with the WorkSpec held in owner.
        val loginConfig = value as ConstraintsState
        (state as OnConstraintsStateChangedListener).onConstraintsStateChanged(owner as WorkSpec, loginConfig)
        return
      }
      2 -> {
        val value = value as CourseEvent
        val state = state
        state as CourseFragment
        // Only UnlockWorkout is handled; any other course event throws
        // NoWhenBranchMatchedException out of emit, which ends the collection.
        if (value is UnlockWorkout) {
           val value1 = state.rewardedAdManager.value
           value1.showRewardedWorkoutUnlock(state.requireActivity(), R.string.rewarded_unlock_course_workout, "course_workout_unlock", RewardAction(owner as LifecycleOwner, state, value, 9))
        } else {
           throw NoWhenBranchMatchedException()
        }
        return
      }
      3 -> return handleUnlock(value as PracticeEvent)
      4 -> {
        val lockEvent = value as Interaction
        val mutableList = state as MutableList<Any?>
        // An Exit removes its own Enter, so the list holds only active hovers and the flag stays
        // true until every Enter has had its Exit.
        if (lockEvent is HoverInteraction.Enter) {
          mutableList.add(lockEvent)
        } else if (lockEvent is HoverInteraction.Exit) {
          mutableList.remove(lockEvent.enter)
        }
        (owner as MutableState<Boolean>).value = !mutableList.isEmpty()
        return
      }
      5 -> {
        val lockEvent = value as Interaction
        val fabData = state as RippleNode
        if (lockEvent is PressInteraction) {
          // Presses skip the state layer: they go straight to the ripple once it has a valid size,
          // otherwise they wait in pendingInteractions.
          if (fabData.hasValidSize) fabData.handlePressInteraction(lockEvent) else fabData.pendingInteractions.add(lockEvent)
          return
        }
        val coroutineScope = owner as CoroutineScope
        var state = fabData.stateLayer
        // The state layer is built lazily on the first non-press interaction, and draw is
        // invalidated so the new layer is drawn.
        if (state == null) {
            state = StateLayer(fabData.bounded, fabData.rippleAlpha)
            fabData.invalidateDraw()
            fabData.stateLayer = state
        }
        val mutableSet = state.interactions
        val b = lockEvent is HoverInteraction.Enter
        // Start events are added and end events remove their start; any other interaction returns
        // without changing the layer.
        when {
            b -> mutableSet.add(lockEvent)
            lockEvent is HoverInteraction.Exit -> mutableSet.remove(lockEvent.enter)
            lockEvent is FocusInteraction.Focus -> mutableSet.add(lockEvent)
            lockEvent is FocusInteraction.Unfocus -> mutableSet.remove(lockEvent.focus)
            lockEvent is DragInteraction.Start -> mutableSet.add(lockEvent)
            lockEvent is DragInteraction.Stop -> mutableSet.remove(lockEvent.start)
            lockEvent is DragInteraction.Cancel -> mutableSet.remove(lockEvent.start)
            else -> return
        }
        // The last element left in the set becomes current; if it equals the current interaction,
        // nothing is animated.
        val result: Interaction? = mutableSet.lastOrNull()
        if (state.currentInteraction != result) {
            if (result != null) {
                val value = state.rippleAlpha.invoke()
                // The target alpha follows the event just received, read from the rippleAlpha
                // values; an event that is not a hover enter, focus or drag start gives 0f.
                val v3 = when {
                  b -> value.hoveredAlpha
                  lockEvent is FocusInteraction.Focus -> value.focusedAlpha
                  lockEvent is DragInteraction.Start -> value.draggedAlpha
                  else -> 0f
                }
                // Focus and drag fade in over a 45 ms linear tween; hover uses the default spec.
                val spec = when {
                  result is HoverInteraction.Enter -> DefaultTweenSpec
                  result is FocusInteraction.Focus -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                  result is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                  else -> DefaultTweenSpec
                }
                 coroutineScope.launch { state.animatedAlpha.animateTo(v3, spec) }
            } else {
              // The fade-out runs 150 ms linear only when a drag was current; every other case
              // uses the default spec.
              val spec = when (state.currentInteraction) {
                is HoverInteraction.Enter -> DefaultTweenSpec
                is FocusInteraction.Focus -> DefaultTweenSpec
                is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 150, easing = LinearEasing)
                else -> DefaultTweenSpec
              }
              coroutineScope.launch { state.animatedAlpha.animateTo(0f, spec) }
            }
            // The current interaction is updated after the launch, so the next event compares
            // against the new value.
            state.currentInteraction = result
            return
        }
        return
      }
      6 -> {
        val lockEvent = value as Interaction
        val mutableList = state as MutableList<Any?>
        if (lockEvent is FocusInteraction.Focus) {
          mutableList.add(lockEvent)
        } else if (lockEvent is FocusInteraction.Unfocus) {
          mutableList.remove(lockEvent.focus)
        }
        val hasLocks = !mutableList.isEmpty()
        val loader = owner as IndicatorLineNode
        // The indicator is invalidated only when the focused flag flips; a second Focus while
        // already focused changes nothing.
        if (hasLocks != loader.focused) {
          loader.focused = hasLocks
          loader.invalidateIndicator()
          return
        }
        return
      }
      7 -> {
        val lockEvent = value as Interaction
        val counter = state as Ref.IntRef
        // Counts open presses: two Press events then one Release leave 1, so the thumb stays
        // pressed; other interactions leave the count as it is but still reach the check below.
        when (lockEvent) {
          is PressInteraction.Press -> {
            counter.element++
          }
          is PressInteraction.Release -> {
            counter.element--
          }
          is PressInteraction.Cancel -> {
            counter.element--
          }
        }
        val isLocked = counter.element > 0
        val state = owner as ThumbNode
        // Measurement is invalidated only when the pressed flag actually changes.
        if (isLocked != state.isPressed) {
          state.isPressed = isLocked
          state.invalidateMeasurement()
        }
        return
      }
      8 -> {
        // Duration 1 is Toast.LENGTH_LONG; the context comes from state and the message from
        // owner.
        Toast.makeText(state as Context, owner as String, 1).show()
        return
      }
      9 -> {
        val lockEvent = value as Interaction
        val nextFocusState = owner as IndicationState
        val states = state as MutableObjectList<Interaction>
        when {
          // Hover, focus and press starts are stored; each end event removes its matching start.
          lockEvent is HoverInteraction.Enter || lockEvent is FocusInteraction.Focus || lockEvent is PressInteraction.Press -> {
            states.add(lockEvent)
          }
          lockEvent is HoverInteraction.Exit -> {
            states.remove(lockEvent.enter)
          }
          lockEvent is FocusInteraction.Unfocus -> {
             states.remove(lockEvent.focus)
          }
          lockEvent is PressInteraction.Release -> {
             states.remove(lockEvent.press)
          }
          lockEvent is PressInteraction.Cancel -> {
             states.remove(lockEvent.press)
          }
        }
        // The flags are rebuilt from every stored interaction as a bit mask, with focus 1, hover 2
        // and press 4, so a hovered and pressed element gives 6.
        var result = 0
        for (i in 0 until states.size) {
          when (states[i]) {
            is HoverInteraction.Enter -> result = result or 2
            is FocusInteraction.Focus -> result = result or 1
            is PressInteraction.Press -> result = result or 4
          }
        }
        nextFocusState.interactionFlags.intValue = result
        return
      }
      10 -> {
        val state = state

        val caller = owner as Ref.ObjectRef<Throwable?>
        // The exception from the downstream collector is stored in the ref before it is rethrown,
        // so the code holding the ref can see which failure came from this emit.
        try {
          state as FlowCollector<Any?>
          state.emit(value)
        } catch (cause: Throwable) {
            caller.element = cause
            throw cause
        }
      }
      else -> return onSubscriptionCount((value as Number).toInt())
    }
  }

  suspend fun onSubscriptionCount(count: Int) {
      // Only a positive count matters, and the BooleanRef lets START go out at most once: counts
      // 1, 0, 2 emit a single START.
      if (count > 0) {
        val started = state as Ref.BooleanRef
        if (!started.element) {
          started.element = true
          (owner as FlowCollector<SharingCommand>).emit(SharingCommand.START)
        }
      }
  }

  suspend fun handleUnlock(lockEvent: PracticeEvent) {
      val owner = owner as LifecycleOwner
      val state = state as PracticeFragment
      // Both unlock events show a rewarded ad on the fragment's activity; when showRewardedUnlock
      // returns false, the view model's onUnlockFailed runs. Any other practice event throws.
      when (lockEvent) {
        is UnlockExercise -> {
          val value = state.rewardedAdManager.value
          val activity = state.requireActivity()
          val callback = RewardAction(owner, state, lockEvent, 10)
          val result = value.showRewardedUnlock(activity, R.string.rewarded_unlock_practice_exercise, "practice_exercise_unlock", callback)
          if (!result) state.viewModel.onUnlockFailed.invoke()
        }
        UnlockTrainingCreator -> {
          val value = state.rewardedAdManager.value
          val activity = state.requireActivity()
          val callback = UnlockCallback(9, owner, state)
          val result = value.showRewardedUnlock(activity, R.string.rewarded_unlock_training_creator, "practice_training_creator_unlock", callback)
          if (!result) state.viewModel.onUnlockFailed.invoke()
        }
        else -> throw NoWhenBranchMatchedException()
      }
  }
}
