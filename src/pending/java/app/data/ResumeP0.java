/*
 * Suspension frame for the static PublicationLoader.getPublicationText, saving a steps object and
 * a string across suspension points.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeP0 extends ContinuationImpl {
    public Object result;
    public int label;
    public MigrationSteps savedSteps;
    public String savedText;

    public ResumeP0(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming while keeping the label.
        this.label |= Integer.MIN_VALUE;
        // Re-enters getPublicationText with two nulls and this frame.
        return PublicationLoader.getPublicationText(null, null, this);
    }
}
