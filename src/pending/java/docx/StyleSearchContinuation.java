/*
 * Resumes findStylePath by saving the result, setting the resume bit on label and calling it again
 * with null arguments and this frame.
 */
package docx;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@link DocxArchive#findStylePath}. */
public final class StyleSearchContinuation extends ContinuationImpl {
    public Object result;
    public final DocxArchive owner;
    public int label;

    public StyleSearchContinuation(DocxArchive archive, ContinuationImpl continuation) {
        super(continuation);
        this.owner = archive;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findStylePath(null, null, this);
    }
}
