/*
 * Runnable that passes its stored holder to one of three static wo4 methods, chosen by the kind
 * fixed at construction, so an instance always makes the same call.
 */
package app.dispatch;

import yads.wo4;

public final class ActionRunnable implements Runnable {
    public final wo4 holder;
    public final int kind;

    public ActionRunnable(wo4 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                wo4.c(this.holder);
                return;
            case 1:
                wo4.b(this.holder);
                return;
            // Any kind other than 0 or 1, including negatives, ends up calling wo4.a.
            default:
                wo4.a(this.holder);
                return;
        }
    }
}
