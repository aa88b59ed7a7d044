/*
 * Suspension frame for PublicationImportRepository.registerManifest; besides the result and label
 * it saves no locals.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeD2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PublicationImportRepository repository;

    public ResumeD2(PublicationImportRepository publicationImportRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = publicationImportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE marks a resume and preserves the label.
        this.label |= Integer.MIN_VALUE;
        // Calls registerManifest again with two nulls, 0L and this frame.
        return this.repository.registerManifest(null, null, 0L, this);
    }
}
