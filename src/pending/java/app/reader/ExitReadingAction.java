/*
 * Back-press callback that either closes an overlay by writing false to a shared MutableState or
 * asks the view model whether reading may end.
 */
package app.reader;

import androidx.compose.runtime.MutableState;
import app.markers.ExitResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back action: while finishing it only dismisses, otherwise it exits when the view model permits.
 */
public final class ExitReadingAction implements Function0 {
    public final boolean $isFinishing;
    public final ReaderViewModel $viewModel;
    public final Function0 $onExit;
    public final MutableState $dismissState;

    public ExitReadingAction(boolean isFinishing, ReaderViewModel viewModel, Function0 onExit, MutableState dismissState) {
        super();
        this.$isFinishing = isFinishing;
        this.$viewModel = viewModel;
        this.$onExit = onExit;
        this.$dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        // isFinishing is fixed at construction, so one instance always takes the same branch, and
        // requestExit is never called while finishing.
        if (this.$isFinishing) {
            this.$dismissState.setValue(Boolean.FALSE);
        } else if (this.$viewModel.requestExit() == ExitResult.EXIT_READING) {
            // Any other ExitResult leaves the screen open and does nothing.
            this.$onExit.invoke();
        }
        return Unit.INSTANCE;
    }
}
