/*
 * Resume state for ConfigTemplatesRepository.isMigrated: on resume it keeps the delivered value in
 * result, sets label's top bit and calls isMigrated again with itself.
 */
package app.course3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final ConfigTemplatesRepository owner;

    public LoadContinuation(ConfigTemplatesRepository repository, ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.isMigrated(this);
    }
}
