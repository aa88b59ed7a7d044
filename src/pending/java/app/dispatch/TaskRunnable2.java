/*
 * Runs one of three `ap4` actions on the held task: selector 0 calls `ap4.b`, 1 calls `ap4.a`, and
 * any other value calls `ap4.c`.
 */
package app.dispatch;

import yads.ap4;

public final class TaskRunnable2 implements Runnable {
    public final int selector;
    public final ap4 task;

    public TaskRunnable2(ap4 task, int index) {
        this.selector = index;
        this.task = task;
    }

    @Override
    public void run() {
        switch (this.selector) {
            case 0: ap4.b(this.task); break;
            case 1: ap4.a(this.task); break;
            default: ap4.c(this.task); break;
        }
    }
}
