/*
 * Choreographer frame callback with two modes chosen by kind. Kind 0 runs a binding's rebind
 * runnable. Any other kind advances every spring registered with a FrameScheduler by the time
 * since that spring's last frame. Springs that come to rest are detached and notify their end
 * listeners. Slots freed during the loop are compacted afterward, and the task reposts itself
 * while callbacks remain.
 */
package ui.binding;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

import animation.FrameScheduler;
import animation.FrameUpdateCallback;
import animation.MotionState;
import animation.SpringMotion;
import app.firebase.KeyData;
import app.imaging.TaggedBuilder;
import collection.SimpleMap;
import listeners.AnimationEndListener;

public final class FrameTask implements Choreographer.FrameCallback {
    /**
     * Selects the branch in doFrame; target must be a BindingUtils for 0 and a TaggedBuilder
     * otherwise.
     */
    public final int kind;
    public final Object target;

    public FrameTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                ((BindingUtils) this.target).rebindRunnable.run();
                return;
            default: {
                // target.primary must be a KeyData whose target is the scheduler, or this cast
                // throws ClassCastException.
                FrameScheduler scheduler = (FrameScheduler) ((KeyData) ((TaggedBuilder) this.target).primary).target;
                long currentTime = SystemClock.uptimeMillis();
                ArrayList callbacks = scheduler.callbacks;
                long nextFrameTime = SystemClock.uptimeMillis();

                // Iterates by index and rereads the size on each pass; null slots are springs that
                // finished earlier and are waiting for compaction.
                for (int i = 0; i < callbacks.size(); i++) {
                    FrameUpdateCallback callback = (FrameUpdateCallback) callbacks.get(i);

                    if (callback != null) {
                        SimpleMap delayedCallbacks = scheduler.delays;
                        Long delayTime = (Long) delayedCallbacks.get(callback);
                        // A delayed callback skips frames until its delay time is earlier than
                        // now; once due, its entry is dropped so later frames run it directly.
                        if (delayTime != null) {
                            if (delayTime >= nextFrameTime) {
                                continue;
                            }
                            delayedCallbacks.remove(callback);
                        }
                        // Every registered callback is treated as a SpringMotion.
                        SpringMotion springAnimation = (SpringMotion) callback;
                        long lastFrameTime = springAnimation.lastFrameTime;
                        // Zero marks a spring's first frame: the time is recorded and the current
                        // value applied without stepping, since no interval has elapsed yet.
                        if (lastFrameTime == 0L) {
                            springAnimation.lastFrameTime = currentTime;
                            springAnimation.applyValue(springAnimation.value);
                        } else {
                            long j = currentTime - lastFrameTime;
                            springAnimation.lastFrameTime = currentTime;
                            // Float.MAX_VALUE means no pending target. Otherwise the frame is
                            // split: half the interval toward the old final position, then the
                            // pending position becomes final for the other half. For a 16 ms gap,
                            // that is two 8 ms steps.
                            if (springAnimation.pendingPosition != Float.MAX_VALUE) {
                                long h = j / 2L;
                                MotionState initialState = springAnimation.spring.update(springAnimation.value, springAnimation.velocity, h);
                                springAnimation.spring.finalPosition = springAnimation.pendingPosition;
                                springAnimation.pendingPosition = Float.MAX_VALUE;
                                MotionState finalState = springAnimation.spring.update(initialState.value, initialState.velocity, h);
                                springAnimation.value = finalState.value;
                                springAnimation.velocity = finalState.velocity;
                            } else {
                                MotionState updatedState = springAnimation.spring.update(springAnimation.value, springAnimation.velocity, j);
                                springAnimation.value = updatedState.value;
                                springAnimation.velocity = updatedState.velocity;
                            }
                            springAnimation.value = Math.max(springAnimation.value, springAnimation.minValue);
                            springAnimation.value = Math.min(springAnimation.value, springAnimation.maxValue);
                            boolean isAtEquilibrium;
                            // Rest requires both speed and distance from the final position to be
                            // below the spring's thresholds; the spring then snaps onto its target
                            // with zero velocity.
                            if (Math.abs(springAnimation.velocity) < springAnimation.spring.velocityThreshold
                                    && Math.abs(springAnimation.value - (float) springAnimation.spring.finalPosition) < springAnimation.spring.valueThreshold) {
                                springAnimation.value = (float) springAnimation.spring.finalPosition;
                                springAnimation.velocity = 0.0f;
                                isAtEquilibrium = true;
                            } else {
                                isAtEquilibrium = false;
                            }
                            // Clamped again because snapping to finalPosition can place the value
                            // outside [minValue, maxValue].
                            springAnimation.value = Math.min(springAnimation.value, springAnimation.maxValue);
                            springAnimation.value = Math.max(springAnimation.value, springAnimation.minValue);
                            springAnimation.applyValue(springAnimation.value);

                            if (isAtEquilibrium) {
                                ArrayList onAnimationEndListeners = springAnimation.endListeners;
                                springAnimation.running = false;
                                // The current thread's scheduler is created on first use, so the
                                // lookup below never returns null.
                                ThreadLocal animationHandlers = FrameScheduler.instances;
                                if (animationHandlers.get() == null) {
                                    animationHandlers.set(new FrameScheduler());
                                }
                                FrameScheduler animationHandler = (FrameScheduler) animationHandlers.get();
                                animationHandler.delays.remove(springAnimation);
                                ArrayList arrayList = animationHandler.callbacks;
                                int index = arrayList.indexOf(springAnimation);
                                if (index >= 0) {
                                    // The slot is set to null rather than removed, so the outer
                                    // index loop stays valid; listDirty requests compaction after
                                    // the loop.
                                    arrayList.set(index, null);
                                    animationHandler.listDirty = true;
                                }
                                // Resetting lastFrameTime makes a restarted spring take the
                                // first-frame path again.
                                springAnimation.lastFrameTime = 0L;
                                springAnimation.startValueSet = false;
                                // Listeners receive the final clamped value; null entries are
                                // skipped here and then removed from the back, so removals do not
                                // shift unvisited indexes.
                                for (int k = 0; k < onAnimationEndListeners.size(); k++) {
                                    if (onAnimationEndListeners.get(k) != null) {
                                        ((AnimationEndListener) onAnimationEndListeners.get(k)).onEnd(springAnimation.value);
                                    }
                                }
                                for (int k = onAnimationEndListeners.size() - 1; k >= 0; k--) {
                                    if (onAnimationEndListeners.get(k) == null) {
                                        onAnimationEndListeners.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }

                // Compacts from the end so that removing a null does not skip the entry after it.
                if (scheduler.listDirty) {
                    for (int i = callbacks.size() - 1; i >= 0; i--) {
                        if (callbacks.get(i) == null) {
                            callbacks.remove(i);
                        }
                    }
                    scheduler.listDirty = false;
                }
                // Reposts only while callbacks remain; once the list is empty, no further frame is
                // requested.
                if (callbacks.size() > 0) {
                    // The provider is built once from scheduler.source, and its Choreographer and
                    // FrameTask are reused for every repost.
                    if (scheduler.provider == null) {
                        scheduler.provider = new TaggedBuilder(scheduler.source);
                    }
                    TaggedBuilder choreographer = scheduler.provider;
                    ((Choreographer) choreographer.secondary).postFrameCallback((FrameTask) choreographer.tertiary);
                }
                return;
            }
        }
    }
}
