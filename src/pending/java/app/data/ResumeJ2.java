/*
 * Suspension frame for PublicationImportRepository.completeImportJob, carrying an import workflow
 * and a long between suspension points.
 */
package app.data;

import importing.ImportWorkflow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeJ2 extends ContinuationImpl {
    public Object result;
    public int label;
    public ImportWorkflow savedWorkflow;
    public long savedTime;

    public final PublicationImportRepository repository;

    public ResumeJ2(PublicationImportRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        // Re-enters completeImportJob with null, 0L and this frame.
        return this.repository.completeImportJob(null, 0L, this);
    }
}
