/*
 * Suspension frame for PreparedPublicationSource.findPreparedIds; besides the result and label it
 * saves no locals.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeQ2 extends ContinuationImpl {
    public Object result;
    public int label;

    public final PreparedPublicationSource source;

    public ResumeQ2(PreparedPublicationSource source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags a resume and preserves the label bits.
        this.label |= Integer.MIN_VALUE;
        // findPreparedIds takes only the continuation, so this frame is its sole argument.
        return this.source.findPreparedIds(this);
    }
}
