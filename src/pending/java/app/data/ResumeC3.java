/*
 * Suspension frame for PublicationRepository.toPublication. Between suspension points it keeps two
 * lists, two publication entities, a selection context and an arbitrary value.
 */
package app.data;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeC3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PublicationRepository repository;
    public List savedList;
    public PublicationEntity savedEntity;
    public SelectionContext savedContext;
    public PublicationEntity currentEntity;
    public List otherList;
    public Object savedValue;

    public ResumeC3(PublicationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resuming while the low bits keep the suspension
        // point.
        this.label |= Integer.MIN_VALUE;
        // Calls toPublication on the stored repository with a null argument and this frame.
        return this.repository.toPublication(null, this);
    }
}
