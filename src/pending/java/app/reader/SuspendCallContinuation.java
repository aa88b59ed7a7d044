/*
 * Holds the suspended state of ImportJobRunner.runJob, with a slot for an ImportAcquisitionJob. On
 * resume it saves the result, sets label's top bit and re-enters runJob with null and itself.
 */
package app.reader;

import importing.ImportAcquisitionJob;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final ImportJobRunner owner;
    public ImportAcquisitionJob callbackHolder;
    public int label;
    public Object result;

    public SuspendCallContinuation(ImportJobRunner owner, ContinuationImpl c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runJob(null, this);
    }
}
