package app.dispatch;

import yads.fo4;

/** Runs f(), g() or e() on the captured target, chosen by kind. */
public final class RunnableTask implements Runnable {
    /**
     * Kinds other than 0 and 1 all run e().
     */
    public final int kind;
    public final fo4 target;
    public RunnableTask(fo4 target, int kind) { this.kind = kind; this.target = target; }
    @Override public void run() {
        switch (kind) {
            case 0: target.f(); break;
            case 1: target.g(); break;
            default: target.e(); break;
        }
    }
}
