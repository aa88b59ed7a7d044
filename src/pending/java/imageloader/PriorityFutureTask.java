/*
 * Wraps a DispatchAction as a FutureTask with a null result so tasks can be ordered against each
 * other by the actions' priority and sequence fields.
 */
package imageloader;

import ordering.PriorityOrder;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask<Object> implements Comparable {
    public final DispatchAction action;

    public PriorityFutureTask(DispatchAction dispatchAction) {
        super(dispatchAction, null);
        this.action = dispatchAction;
    }

    // Equal priorities fall back to the sequence order, otherwise the higher ordinal comes first
    @Override
    public final int compareTo(Object obj) {
        PriorityFutureTask priorityFutureTask = (PriorityFutureTask) obj;
        DispatchAction dispatchAction = this.action;
        int priority = dispatchAction.priority;
        DispatchAction dispatchAction2 = priorityFutureTask.action;
        int otherPriority = dispatchAction2.priority;
        if (priority == otherPriority) {
            // Sequence 3 against sequence 5 gives -2, so the lower sequence sorts first; the
            // subtraction assumes sequences stay far from int overflow.
            return dispatchAction.sequence - dispatchAction2.sequence;
        }
        // If PriorityOrder.priority gives 2 for this task and 1 for the other, the result is 1 - 2
        // = -1 and this task sorts ahead.
        return PriorityOrder.priority(otherPriority) - PriorityOrder.priority(priority);
    }
}
