/*
 * Carries a result, a label and a saved book id and owner for calls to
 * BundledBookImporter.checkBundledBook; invokeSuspend stores the incoming result and calls that
 * method with itself.
 */
package app.reader;

public final class SuspendContinuation extends a10.c_2 {
    public String bookId;

    public BundledBookImporter currentOwner;

    public Object result;

    public int label;

    public final BundledBookImporter owner;

    public SuspendContinuation(BundledBookImporter owner, a10.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before the call, so label is always negative here whatever
        // its earlier value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBundledBook(null, this);
    }
}
