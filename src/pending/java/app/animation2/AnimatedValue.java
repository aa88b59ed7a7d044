/*
 * AnimatedValue keeps two float states, a base value and an animated value, both starting at zero,
 * and acts as a ScrollableState by handing scroll work to an internal DefaultScrollableState. That
 * state's delta callback is built with a reference to this object. Each call to setAnimatedValue
 * stores the new value and then notifies every registered listener.
 */
package app.animation2;

import androidx.compose.foundation.MutatePriority;
import app.dragdrop.MultiLambda;
import androidx.compose.foundation.gestures.DefaultScrollableState;
import androidx.compose.foundation.gestures.ScrollableState;
import history.ReadingHistoryExtension1;
import java.util.Iterator;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import runtime.DragState;
import runtime.FloatValueState;

public final class AnimatedValue implements ScrollableState {
    /**
     * Being a LinkedHashSet, it keeps insertion order and ignores duplicates, so a listener added
     * twice is still called once per change.
     */
    public final LinkedHashSet listeners;
    public final DragState animatedValue;
    public boolean ready;
    public final DefaultScrollableState animation;
    public final DragState baseValue;

    public AnimatedValue() {
        this.animatedValue = new DragState(0.0f);
        this.baseValue = new DragState(0.0f);
        this.listeners = new LinkedHashSet();
        // The delta callback receives this, which lets it reach the states and listener set
        // created just above.
        this.animation = new DefaultScrollableState(new MultiLambda(this, 11));
    }

    public final float getBaseValue() {
        return this.baseValue.getValue();
    }

    /**
     * Listeners are notified after the new value is stored, in insertion order, and receive both
     * the old and the new value.
     */
    public final void setAnimatedValue(float f) {
        FloatValueState dragState = this.animatedValue;
        // The old value must be read before setValue, or listeners would receive the new value as
        // both arguments.
        float old = dragState.getValue();
        dragState.setValue(f);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ReadingHistoryExtension1) it.next()).updateOffset(old, f);
        }
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.animation.isScrollInProgress();
    }

    @Override
    public final Object scroll(MutatePriority priority, Function2 scrollBlock, ContinuationImpl continuation) {
        Object obj = this.animation.scroll(priority, scrollBlock, continuation);
        // The suspended marker is passed through so the caller suspends too; any other completed
        // result is reported as Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public final float dispatchRawDelta(float f) {
        // The returned float is whatever the inner state reports as consumed.
        return this.animation.dispatchRawDelta(f);
    }
}
