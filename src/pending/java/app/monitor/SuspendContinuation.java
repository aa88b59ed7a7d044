package app.monitor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import locking.SuspendLock;

import java.util.Iterator;
import java.util.Map;

/**
 * Continuation of {@link DebugRecommendationsHost#syncTargets}: keeps its locals across suspension points,
 * the last result and the state-machine label.
 */
public final class SuspendContinuation extends ContinuationImpl {

    public Object result;                  // The result of the last suspend call
    public Map parentMap;
    public Iterator iterator;
    public MonitoringTarget statusFlag;    // Target being processed
    public SuspendLock mutexInstance;
    public Object tempObject;
    public Map valueHolder;
    public int stateMachineFlags;          // State-machine label

    // Owner whose suspend method is resumed
    public final DebugRecommendationsHost this$0;

    /**
     * The completion is the caller's continuation; it is resumed once syncTargets finishes.
     */
    public SuspendContinuation(DebugRecommendationsHost host, ContinuationImpl completion) {
        super(completion);
        this.this$0 = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells syncTargets this continuation is being resumed rather than
        // newly created, so it reuses the stored locals instead of wrapping a new continuation.
        this.stateMachineFlags |= Integer.MIN_VALUE;
        return this.this$0.syncTargets(this);
    }
}
