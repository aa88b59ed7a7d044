/*
 * Suspension frame for PublicationRepository.finishImport, keeping a steps object, a publication
 * and a cover placeholder style across suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import reader.domain.model.CoverPlaceholderStyle;
import reader.domain.model.Publication;

public final class ResumeS2 extends ContinuationImpl {
    public Object result;
    public int label;
    public MigrationSteps savedSteps;
    public Publication savedPublication;
    public CoverPlaceholderStyle savedStyle;

    public final PublicationRepository repository;

    public ResumeS2(PublicationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume while the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters finishImport on the stored repository with a null argument and this frame.
        return this.repository.finishImport(null, this);
    }
}
