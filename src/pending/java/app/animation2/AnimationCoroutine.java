/*
 * Holds the suspended state of a call to OdtMetadata.process, with the resume value, a flag word
 * and saved locals; resuming stores the result, sets the top flag bit and re-enters process with
 * this object.
 */
package app.animation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimationCoroutine extends ContinuationImpl {
    public int suspendFlags;
    public final OdtMetadata machine;
    public Object result;
    public OdtMetadata target;
    public AnimatedValue state;

    public AnimationCoroutine(OdtMetadata stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.machine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        suspendFlags |= 0x80000000;
        OdtMetadata stateMachine = this.machine;
        return stateMachine.process(null, null, null, this);
    }
}
