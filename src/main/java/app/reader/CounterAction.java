/*
 * Wraps one shared integer state as a no-argument callback whose action depends on variant.
 * Variant 0 reads the current value, variant 1 decrements it, and any other variant increments it.
 * The two write variants return Unit.
 */
package app.reader;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;

public final class CounterAction implements Function0 {
    public final int variant;
    public final MutableIntState counter;

    public CounterAction(MutableIntState intState, int i) {
        this.variant = i;
        this.counter = intState;
    }

    @Override
    public final Object invoke() {
        // Variant is final, so each instance always does the same thing. For example, with the
        // state at 5, variant 1 leaves 4, and variant 7 (like any value other than 0 or 1) leaves
        // 6.
        switch (this.variant) {
            case 0:
                return Integer.valueOf(this.counter.getIntValue());
            case 1: {
                MutableIntState $firstVisibleItemIndex$delegate = this.counter;
                $firstVisibleItemIndex$delegate.setIntValue($firstVisibleItemIndex$delegate.getIntValue() - 1);
                return Unit.INSTANCE;
            }
            default: {
                MutableIntState $firstVisibleItemIndex$delegate_0 = this.counter;
                $firstVisibleItemIndex$delegate_0.setIntValue($firstVisibleItemIndex$delegate_0.getIntValue() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
