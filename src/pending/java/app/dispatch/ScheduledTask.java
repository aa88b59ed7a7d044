/*
 * Defers a call on an `f36` owner with an `ip0` payload: selector 0 runs `owner.c(payload)` and
 * any other value runs `owner.d(payload)`.
 */
package app.dispatch;

import yads.f36;
import yads.ip0;

public final class ScheduledTask implements Runnable {
    public final f36 owner;
    public final ip0 payload;
    public final int selector;
    public ScheduledTask(f36 owner, ip0 payload, int i) { this.selector = i; this.owner = owner; this.payload = payload; }
    @Override public final void run() { switch(this.selector) { case 0: this.owner.c(this.payload); break; default: this.owner.d(this.payload); break; } }
}
