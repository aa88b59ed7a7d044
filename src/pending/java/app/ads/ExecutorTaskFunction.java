/*
 * Wraps the ThreadPoolExecutor given as the first argument in a new CallbackExecutor, together
 * with the owner and the invocation callback.
 */
package app.ads;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorTaskFunction implements ResponseInvoker {
    public final AdManager owner;

    public ExecutorTaskFunction(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) args.get(0);
        // A fresh wrapper is built on each call, so two invocations yield two distinct objects.
        return new CallbackExecutor(owner, executor, callback);
    }
}
