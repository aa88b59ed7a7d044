/*
 * Suspension frame for LibraryMetadataCollector.emit, saving a downstream FlowCollector and an int
 * index across a suspension point.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResumeV2 extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector savedCollector;
    public int savedIndex;

    public final LibraryMetadataCollector collector;

    public ResumeV2(LibraryMetadataCollector collector, Continuation continuation) {
        // This frame takes a plain Continuation rather than a ContinuationImpl, and completing it
        // resumes the caller.
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags a resume and keeps the label.
        this.label |= Integer.MIN_VALUE;
        // Calls emit on the stored collector with a null value and this frame.
        return this.collector.emit(null, this);
    }
}
