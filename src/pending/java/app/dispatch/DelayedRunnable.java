/*
 * Defers a call on an `f36` owner until the runnable runs, carrying an int and a long. The
 * constructor's parameter order sets the selector. `(owner, int, long)` later calls
 * `owner.b(count, delay)`, and `(owner, long, int)` calls `owner.a(delay, count)`.
 */
package app.dispatch;

import yads.f36;

public final class DelayedRunnable implements Runnable {
    public final f36 owner;
    public final long delay;
    public final int count;
    public final int selector;

    public DelayedRunnable(f36 owner, int count, long delay) {
        this.selector = 0;
        this.owner = owner;
        this.count = count;
        this.delay = delay;
    }

    public DelayedRunnable(f36 owner, long delay, int count) {
        this.selector = 1;
        this.owner = owner;
        this.delay = delay;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                owner.b(this.count, this.delay);
                return;
            default:
                owner.a(this.delay, this.count);
                return;
        }
    }
}
