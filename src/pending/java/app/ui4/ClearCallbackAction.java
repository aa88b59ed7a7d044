/*
 * A Function0 that resets the stored ReorderState and then cancels the coroutine Job read from a
 * j1.q1_2 holder, returning Unit. Both switch branches run identical steps, so the variant picks
 * between equivalent paths.
 */
package app.ui4;

import app.chart3.ReorderState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public final class ClearCallbackAction implements Function0 {
    public final int variant;
    public final ReorderState owner;
    public final j1.q1_2 handle;

    public ClearCallbackAction(ReorderState owner, j1.q1_2 handle, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                owner.reset();
                // The holder can yield null, and then cancellation is skipped. The reset above
                // still runs first in every case.
                Job job = (Job) handle.getValue();
                if (job != null) {
                    job.cancel(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                owner.reset();
                Job job = (Job) handle.getValue();
                if (job != null) {
                    job.cancel(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
