package app.reader;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Action over an int state: variant 0 reads it, 1 decrements it, any other value increments it. No
 * bounds are checked, so the value can go negative.
 */
public final class CounterAction implements Function0 {
    public final int variant;
    public final j1.o1_2 counter;

    public CounterAction(j1.o1_2 intState, int i) {
        this.variant = i;
        this.counter = intState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Integer.valueOf(((j1.m3_2) this.counter).j());
            case 1: {
                j1.m3_2 $firstVisibleItemIndex$delegate = (j1.m3_2) this.counter;
                // This is a read-then-write and is not atomic.
                $firstVisibleItemIndex$delegate.k($firstVisibleItemIndex$delegate.j() - 1);
                return Unit.INSTANCE;
            }
            default: {
                j1.m3_2 $firstVisibleItemIndex$delegate_0 = (j1.m3_2) this.counter;
                $firstVisibleItemIndex$delegate_0.k($firstVisibleItemIndex$delegate_0.j() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
