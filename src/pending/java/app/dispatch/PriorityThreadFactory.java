/*
 * ThreadFactory giving every thread the same name: kind 0 delegates creation to ut5.a, other kinds
 * build the thread directly at maximum priority.
 */
package app.dispatch;

import java.util.concurrent.ThreadFactory;

import yads.ut5;

public final class PriorityThreadFactory implements ThreadFactory {

    public final int kind;
    public final String name;

    public PriorityThreadFactory(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return switch (kind) {
            case 0 -> ut5.a(name, r);
            default -> {
                Thread t = new Thread(r, name);
                // MAX_PRIORITY is 10; the thread is returned unstarted, as the ThreadFactory
                // contract expects.
                t.setPriority(Thread.MAX_PRIORITY);
                yield t;
            }
        };
    }
}
