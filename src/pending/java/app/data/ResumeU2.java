/*
 * Suspension frame for PublicationRepository.findLocator; besides the result and label it saves no
 * locals.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeU2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PublicationRepository repository;

    public ResumeU2(PublicationRepository publicationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = publicationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming, and the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters findLocator with two null arguments and this frame.
        return this.repository.findLocator(null, null, this);
    }
}
