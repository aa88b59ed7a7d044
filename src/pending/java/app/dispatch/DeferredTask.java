/*
 * A Runnable that replays a stored key and a start/end pair on a target, treating the target as
 * f36 when selector is 0 and as mo_2 otherwise.
 */
package app.dispatch;

import yads.f36;
import yads.mo_2;

public final class DeferredTask implements Runnable {
    public final int selector;
    public final Object target;
    public final String key;
    public final long start;
    public final long end;

    public DeferredTask(Object obj, String str, long j, long j2, int i) {
        this.selector = i;
        this.target = obj;
        this.key = str;
        this.start = j;
        this.end = j2;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            // The target must be the type this branch casts to, or run throws ClassCastException.
            case 0:
                ((f36) this.target).b(this.key, this.start, this.end);
                break;
            default:
                ((mo_2) this.target).b(this.key, this.start, this.end);
                break;
        }
    }
}
