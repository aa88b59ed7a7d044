package app.dispatch;

import yads.bv4;

/** Runs b() or a() on the captured target, chosen by kind. */
public final class RunnableDispatcher implements Runnable {
    /**
     * Only 0 runs b(); every other kind runs a().
     */
    public final int kind;
    public final bv4 target;
    public RunnableDispatcher(bv4 target, int kind) { this.kind = kind; this.target = target; }
    @Override public void run() {
        switch (kind) {
            case 0: target.b(); break;
            default: target.a(); break;
        }
    }
}
