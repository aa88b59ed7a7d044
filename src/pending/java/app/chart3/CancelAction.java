/*
 * A no-argument callback that resets a ReorderState2 and then cancels the job held in a
 * MutableState, if one is set. Both $r8$classId branches run the same steps. PointerHandler uses
 * id 0 as the drag-end callback and id 1 as the drag-cancel callback.
 */
package app.chart3;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.jobs.CancellableJob;
import kotlin.Unit;

public final class CancelAction implements Function0 {
    public final int $r8$classId;
    public final ReorderState2 this$0;
    public final MutableState $jobRef;

    public CancelAction(ReorderState2 reorderState2, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.this$0 = reorderState2;
        this.$jobRef = mutableState;
    }

    @Override // app.functions.ActionLambdaSource
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Reset runs before the cancel, and a null job in $jobRef is skipped, so in that
                // case only the state is reset.
                this.this$0.reset();
                CancellableJob value = (CancellableJob) this.$jobRef.getValue();
                if (value != null) {
                    value.cancel(null);
                }
                return Unit.INSTANCE;
            default:
                ReorderState2 reorderState2 = this.this$0;
                reorderState2.reset();
                CancellableJob value2 = (CancellableJob) this.$jobRef.getValue();
                if (value2 != null) {
                    value2.cancel(null);
                }
                return Unit.INSTANCE;
        }
    }
}
