/*
 * Holds insertTrainingResult's state across suspensions, keeping a key, a request, a response, two
 * fl.Exercise values, a timeout, a URL and a start time. When resumed, it calls
 * insertTrainingResult with four nulls and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.insertTrainingResult.
 */
public final class RemoteRequestContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public String key;
    public dl.ColorChoice request;
    public app.data.dao.ConfigTemplateQueries response;
    public fl.Exercise cache;
    public fl.Exercise sink;
    public long timeout;
    public String url;
    public long startTime;

    public RemoteRequestContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the rest: 3 becomes 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.insertTrainingResult(null, null, null, null, this);
    }
}
