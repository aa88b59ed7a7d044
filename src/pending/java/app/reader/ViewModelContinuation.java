/*
 * Suspend state for TextUnitDetector.detectTextUnit: L$0 keeps a ReaderViewModel, and no owner
 * object is held. On resume it calls the static detector again with a null argument and itself, so
 * the detector can continue from label.
 */
package app.reader;

import analysis.TextUnitDetector;
import continuations.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ViewModelContinuation extends BaseContinuation {
    public ReaderViewModel L$0;
    public Object result;
    public int label;

    public ViewModelContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return TextUnitDetector.detectTextUnit(null, this);
    }
}
