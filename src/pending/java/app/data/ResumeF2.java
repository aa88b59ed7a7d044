/*
 * Suspension frame for PublicationImportRepository.listImportJobs. Across suspension points it
 * holds two collections, an iterator with an index and a count, a mapper and a job entity.
 */
package app.data;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeF2 extends ContinuationImpl {
    public Object result;
    public int label;
    public Collection savedCollection;
    public Iterator savedIterator;
    public ImportJobMapper savedMapper;
    public int savedIndex;
    public int savedCount;
    public ImportJobEntity savedJob;
    public Collection targetCollection;

    public final PublicationImportRepository repository;

    public ResumeF2(PublicationImportRepository publicationImportRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = publicationImportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resuming while the low bits keep the suspension
        // point.
        this.label |= Integer.MIN_VALUE;
        // listImportJobs takes no argument besides this frame, so none is passed.
        return this.repository.listImportJobs(this);
    }
}
