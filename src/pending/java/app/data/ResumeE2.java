/*
 * Suspension frame for PublicationImportRepository.findManagedRevision; besides the result and
 * label it saves no locals.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeE2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PublicationImportRepository repository;

    public ResumeE2(PublicationImportRepository publicationImportRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = publicationImportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming, and the low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        // Calls findManagedRevision on the stored repository with null and this frame.
        return this.repository.findManagedRevision(null, this);
    }
}
