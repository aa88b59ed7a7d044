/*
 * Suspension frame for WordLookup.findWord; besides the result and label it saves no locals.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeO2 extends ContinuationImpl {
    public Object result;
    public int label;

    public final WordLookup lookup;

    public ResumeO2(WordLookup lookup, ContinuationImpl continuation) {
        super(continuation);
        this.lookup = lookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resume, and the low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        // Calls findWord on the stored lookup with null and this frame.
        return this.lookup.findWord(null, this);
    }
}
