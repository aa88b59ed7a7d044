/*
 * Suspension frame for PublicationRepository.getPublication; besides the result and label it saves
 * no locals.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeT2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PublicationRepository repository;

    public ResumeT2(PublicationRepository publicationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = publicationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resume, and the label stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        // Calls getPublication again with null and this frame as the continuation.
        return this.repository.getPublication(null, this);
    }
}
