/*
 * Holds the suspended state of DocxArchive.parseDocumentXml: label records where to resume, result
 * receives the resumed value, and invokeSuspend calls that method again with this object.
 */
package docx;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OutlineContinuation extends ContinuationImpl {
    public final DocxArchive owner;
    public Object result;
    public int label;

    public OutlineContinuation(DocxArchive archive, ContinuationImpl continuation) {
        super(continuation);
        this.owner = archive;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks resumption so parseDocumentXml continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because the resumed call reads its state from this continuation.
        return this.owner.parseDocumentXml(null, null, this);
    }
}
