/*
 * Holds fetchRemoteConfig's suspended state, including a RemotePromo response and a request. When
 * resumed, it calls fetchRemoteConfig on the owning RemotePromoLoader with itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for RemotePromoLoader.fetchRemoteConfig.
 */
public final class RequestResponseContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final RemotePromoLoader owner;
    public RemotePromo response;
    public sh.e_2 request;

    /**
     * The given continuation is the completion, resumed once fetchRemoteConfig finishes.
     */
    public RequestResponseContinuation(RemotePromoLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added: 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        int defaultState = RemotePromoLoader.DEFAULT_STATE;
        return this.owner.fetchRemoteConfig(this);
    }
}
