/*
 * Binder stub that keeps the ResultReceiver whose onReceiveResult an incoming result calls.
 */
package app.result;

public final class ResultReceiverWrapper extends ResultReceiverStub {
    public final ResultReceiver resultReceiver;

    public ResultReceiverWrapper(ResultReceiver receiver) {
        this.resultReceiver = receiver;
    }
}
