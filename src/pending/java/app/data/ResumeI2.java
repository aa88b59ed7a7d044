/*
 * Suspension frame for PublicationImportRepository.commitPreparedImport, keeping a long, an import
 * workflow, a publication, a managed source and a commit manifest across suspension points.
 */
package app.data;

import importing.ImportCommitManifest;
import importing.ImportWorkflow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import reader.domain.model.Publication;

public final class ResumeI2 extends ContinuationImpl {
    public Object result;
    public int label;
    public long savedTime;
    public ImportWorkflow savedWorkflow;
    public Publication savedPublication;
    public ManagedPublicationSource savedSource;
    public ImportCommitManifest savedManifest;

    public final PublicationImportRepository repository;

    public ResumeI2(PublicationImportRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags the frame as resuming and leaves the label in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        // Calls commitPreparedImport with three null arguments, 0L and this frame.
        return this.repository.commitPreparedImport(null, null, null, 0L, this);
    }
}
