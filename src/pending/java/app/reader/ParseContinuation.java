/*
 * Resumes DocumentParser.parse after a suspension. It saves the result, sets the top bit of label
 * and calls parse with a null argument and this continuation.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public final DocumentParser owner;
    public int label;
    public Object result;

    public ParseContinuation(DocumentParser owner, ContinuationImpl c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = DocumentParser.FLAGS;
        return this.owner.parse(null, this);
    }
}
