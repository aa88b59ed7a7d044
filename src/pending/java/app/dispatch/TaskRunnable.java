/*
 * Runnable that runs a stored Function0 in a way picked by kind. Kinds 0, 1 and 3 give the task to
 * a static helper, and kind 2 logs a fixed message first. The rest simply invoke it on the calling
 * thread. Both fields are final, so each instance always takes the same path.
 */
package app.dispatch;

import logging.ErrorLogger;
import kotlin.jvm.functions.Function0;

import yads.is5;
import yads.y56;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Function0 task;

    public TaskRunnable(int kind, Function0 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Function0 task = this.task;
        // Cases 4 to 8 and the default differ only in kind, and all run the task directly.
        switch (kind) {
            case 0:
                is5.b(task);
                return;
            case 1:
                y56.a(task);
                return;
            case 2:
                // The message is logged before the task runs, so it appears even if invoke then
                // throws.
                ErrorLogger.INSTANCE.log("MobileAds initialized");
                task.invoke();
                return;
            case 3:
                // As with cases 0 and 1, whether or when the task runs is decided by the helper,
                // not here.
                com.vungle.ads.internal.util.z_2.b(task);
                return;
            case 4:
                task.invoke();
                return;
            case 5:
                task.invoke();
                return;
            case 6:
                task.invoke();
                return;
            case 7:
                // The constant is read and discarded; the task is then invoked as in the plain
                // cases.
                y3.b_2 constant = y3.c_2.C;
                task.invoke();
                return;
            case 8:
                task.invoke();
                return;
            default:
                task.invoke();
                return;
        }
    }
}
