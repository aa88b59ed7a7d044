/*
 * Saves the resumed result and the label, then re-enters readEntryTextRequired with null arguments
 * and this frame, so the call continues from its saved state.
 */
package docx;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@link DocxArchive#readEntryTextRequired}. */
public final class BasedOnContinuation extends ContinuationImpl {
    public final DocxArchive owner;
    public Object result;
    public int label;

    public BasedOnContinuation(DocxArchive archive, ContinuationImpl continuation) {
        super(continuation);
        this.owner = archive;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit tells the callee it is being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readEntryTextRequired(null, null, this);
    }
}
