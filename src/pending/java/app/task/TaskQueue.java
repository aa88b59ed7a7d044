/*
 * First-in, first-out list of pending tasks run one at a time. runNext takes the head, records it
 * as current and starts it on a single-thread executor, and that task's finish calls runNext again
 * to continue the chain.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue {
    public final ArrayDeque pending = new ArrayDeque();
    public QueuedTask current = null;
    /**
     * Core and maximum are both one thread with a one-second keep-alive. With an unbounded work
     * queue the pool never grows past one thread.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());

    public final void runNext() {
        QueuedTask pop;
        // poll returns null on an empty deque, which sets current to null and ends the chain until
        // runNext is called again.
        pop = (QueuedTask) this.pending.poll();
        this.current = pop;
        if (pop != null) {
            pop.executeOnExecutor(this.executor, new Object[0]);
        }
    }
}
