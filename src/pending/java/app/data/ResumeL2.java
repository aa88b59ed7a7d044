/*
 * Suspension frame for FlaggedWordChecker.isWordFlagged, saving the word across a suspension
 * point.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeL2 extends ContinuationImpl {
    public Object result;
    public int label;
    public String savedWord;

    public final FlaggedWordChecker checker;

    public ResumeL2(FlaggedWordChecker checker, ContinuationImpl continuation) {
        super(continuation);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resume while the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Calls isWordFlagged on the stored checker with null and this frame.
        return this.checker.isWordFlagged(null, this);
    }
}
