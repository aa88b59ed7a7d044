/*
 * Suspension frame for the static PublicationLoader.readDocument, carrying an i10.f_2 value, a
 * StringBuilder, an index and a count between suspension points.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeO0 extends ContinuationImpl {
    public Object result;
    public int label;
    public i10.f_2 savedFunction;
    public StringBuilder savedBuilder;
    public int savedIndex;
    public int savedCount;

    public ResumeO0(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters readDocument with 0, null and this frame.
        return PublicationLoader.readDocument(0, null, this);
    }
}
