/*
 * Suspension frame for PublicationImportRepository.getImportJob, carrying a job id and a job
 * entity between suspension points.
 */
package app.data;

import importing.ImportJobId;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeG2 extends ContinuationImpl {
    public Object result;
    public int label;
    public ImportJobId savedJobId;
    public ImportJobEntity savedJob;

    public final PublicationImportRepository repository;

    public ResumeG2(PublicationImportRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resume, and the low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        // Calls getImportJob again with a null id argument and this frame.
        return this.repository.getImportJob(null, this);
    }
}
