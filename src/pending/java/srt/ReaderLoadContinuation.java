/*
 * Continuation for ContentFetcher.loadText: resuming stores the result, sets the top bit of label
 * and calls loadText again with the saved fetcher and this object.
 */
package srt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReaderLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContentFetcher fetcher;

    public ReaderLoadContinuation(ContentFetcher fetcher, ContinuationImpl continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return ContentFetcher.loadText(this.fetcher, null, this);
    }
}
