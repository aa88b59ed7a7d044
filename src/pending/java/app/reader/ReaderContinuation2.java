/*
 * Carries a result, a label and saved bookSource and chapterList references for calls to
 * BundledBookImporter.bookExists; invokeSuspend stores the incoming result and calls that method
 * with itself.
 */
package app.reader;

import bundled.BundledPublicationDescriptor;
import data.NovelDatabase;

public final class ReaderContinuation2 extends a10.c_2 {
    public BundledPublicationDescriptor bookSource;
    public NovelDatabase chapterList;
    public Object result;
    public int label;
    public final BundledBookImporter owner;

    public ReaderContinuation2(BundledBookImporter owner, a10.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before the call; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.bookExists(null, null, this);
    }
}
