/*
 * Suspension frame for PublicationImportRepository.existsPublication; besides the result and label
 * it saves no locals.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeH2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PublicationImportRepository repository;

    public ResumeH2(PublicationImportRepository publicationImportRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = publicationImportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters existsPublication with null and this frame as the continuation.
        return this.repository.existsPublication(null, this);
    }
}
