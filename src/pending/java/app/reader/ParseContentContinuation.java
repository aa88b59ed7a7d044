/*
 * Holds the suspended state of DocumentParser.parseContent, with slots for a ParagraphCollector
 * and a pending PublicationFormat. On resume it saves the result, marks label's top bit and calls
 * parseContent again with four null arguments and itself.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import reader.domain.model.PublicationFormat;

public final class ParseContentContinuation extends ContinuationImpl {
    public final DocumentParser owner;
    public ParagraphCollector itemHolder;
    public int label;
    public PublicationFormat pendingItem;
    public Object result;

    public ParseContentContinuation(DocumentParser owner, ContinuationImpl c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = DocumentParser.FLAGS;
        return this.owner.parseContent(null, null, null, null, this);
    }
}
