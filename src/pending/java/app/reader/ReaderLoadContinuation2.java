/*
 * Suspend state for DocumentParser.parse: L$0 keeps a ParseState across the suspension.
 * invokeSuspend stores the result and calls parse again with a null argument and itself, so parse
 * can continue from label.
 */
package app.reader;

import continuations.BaseContinuation;

public final class ReaderLoadContinuation2 extends BaseContinuation {
    public ParseState L$0;
    public Object result;
    public int label;
    public final DocumentParser this$0;

    public ReaderLoadContinuation2(DocumentParser parser, BaseContinuation completion) {
        super(completion);
        this.this$0 = parser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.parse(null, this);
    }
}
