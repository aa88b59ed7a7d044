/*
 * Runs one of two `d74` actions on a held `f74`. Selector 0 calls `d74.a` and any other value
 * calls `d74.b`.
 */
package app.dispatch;

import yads.d74;
import yads.f74;

public final class FutureRunnable implements Runnable {
    public final f74 future;
    public final int selector;
    public FutureRunnable(f74 future, int i) { this.selector = i; this.future = future; }
    @Override public final void run() { switch(this.selector) { case 0: d74.a(this.future); break; default: d74.b(this.future); break; } }
}
