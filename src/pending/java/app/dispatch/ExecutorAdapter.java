/*
 * Executor that sends each command to the stored target, which is cast to Handler for kind 0 or to
 * Choreographer for any other kind, so the target type must match the kind.
 */
package app.dispatch;

import android.os.Handler;
import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final Object target;
    public final int kind;

    public ExecutorAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Handler.post queues the command on the handler's looper thread; the boolean result
            // is dropped.
            case 0:
                ((Handler) obj).post(command);
                return;
            // The command is wrapped in n3.p0_2 and scheduled as a frame callback, so it runs on
            // the Choreographer's next frame, not right away.
            default:
                ((Choreographer) obj).postFrameCallback(new n3.p0_2(command));
                return;
        }
    }
}
