/*
 * A pointer-input handler that starts drag detection for a reorder state and wires up its start,
 * end, cancel and drag callbacks. $r8$classId 0 treats this$0 as a ReorderState2 and uses
 * DispatchFunction, CancelAction and ComposeLambda callbacks. Any other id treats it as a
 * ReorderState, with the matching LambdaAdapter, ClearCallbackAction and ComposeLambda. Both
 * branches hand the same MutableState job holder to the end, cancel and drag callbacks, and give
 * the drag callback the TaskScope. In branch 0 the end and cancel callbacks reset the state and
 * cancel any job in that holder.
 */
package app.chart3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.continuation.Continuation2;
import app.coroutines2.DragCallbacks;
import app.coroutines2.DragDefaults;
import app.coroutines2.DragGestures;
import androidx.compose.runtime.MutableState;
import app.dispatch.DispatchFunction;
import app.dispatch2.LambdaAdapter;
import app.input.PointerScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.jobs.TaskScope;
import app.lambda.ComposeLambda;
import kotlin.Unit;
import app.ui4.ClearCallbackAction;

public final class PointerHandler implements PointerInputEventHandler {
    public final int $r8$classId;
    public final Object this$0;
    public final MutableState $repeatJob$delegate;
    public final TaskScope $scope;

    public PointerHandler(Object state, MutableState mutableState, TaskScope taskScope, int i) {
        this.$r8$classId = i;
        this.this$0 = state;
        this.$repeatJob$delegate = mutableState;
        this.$scope = taskScope;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope pointerScope, Continuation2 continuation2) {
        int i = this.$r8$classId;
        Object obj = this.this$0;
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                final ReorderState2 reorderState2 = (ReorderState2) obj;
                DispatchFunction onStart = new DispatchFunction(reorderState2, 27);
                MutableState jobRef;
                // Ids 0 and 1 give CancelAction its end and cancel roles; both run the same
                // reset-then-cancel steps.
                CancelAction onEnd = new CancelAction(reorderState2, jobRef = this.$repeatJob$delegate, 0);
                CancelAction onCancel = new CancelAction(reorderState2, jobRef, 1);
                ComposeLambda onDrag = new ComposeLambda(reorderState2, pointerScope, jobRef, this.$scope, 5);
                float threshold = DragDefaults.threshold;
                Object objE = DragGestures.detectDrag(pointerScope, new DragCallbacks(onStart, onEnd, onCancel, onDrag, null), continuation2);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // detectDrag either suspends, in which case COROUTINE_SUSPENDED is returned so the
                // caller resumes later, or it finishes, in which case its result is replaced by
                // Unit.
                if (objE != suspended) {
                    objE = unit;
                }
                return objE == suspended ? objE : unit;
            }
            default: {
                final ReorderState reorderState = (ReorderState) obj;
                LambdaAdapter onStart = new LambdaAdapter(reorderState, 28);
                MutableState jobRef;
                // Same wiring as id 0, using the ReorderState variant of each callback; the same
                // job holder and TaskScope are shared.
                ClearCallbackAction onEnd = new ClearCallbackAction(reorderState, jobRef = this.$repeatJob$delegate, 0);
                ClearCallbackAction onCancel = new ClearCallbackAction(reorderState, jobRef, 1);
                ComposeLambda onDrag = new ComposeLambda(reorderState, pointerScope, jobRef, this.$scope, 28);
                float threshold = DragDefaults.threshold;
                Object objE2 = DragGestures.detectDrag(pointerScope, new DragCallbacks(onStart, onEnd, onCancel, onDrag, null), continuation2);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (objE2 != suspended) {
                    objE2 = unit;
                }
                return objE2 == suspended ? objE2 : unit;
            }
        }
    }
}
