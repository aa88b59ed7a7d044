package app.reader;

import app.data.query.MutableState;
import app.markers.ExitResult;
import core.Unit;
import functions.ActionLambdaSource;

/**
 * Back action: while finishing it only dismisses, otherwise it exits when the view model permits.
 */
public final class ExitReadingAction implements ActionLambdaSource {
    public final boolean $isFinishing;
    public final ReaderViewModel $viewModel;
    public final ActionLambdaSource $onExit;
    public final MutableState $dismissState;

    public ExitReadingAction(boolean isFinishing, ReaderViewModel viewModel, ActionLambdaSource onExit, MutableState dismissState) {
        super();
        this.$isFinishing = isFinishing;
        this.$viewModel = viewModel;
        this.$onExit = onExit;
        this.$dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        if (this.$isFinishing) {
            this.$dismissState.setValue(Boolean.FALSE);
        } else if (this.$viewModel.requestExit() == ExitResult.EXIT_READING) {
            this.$onExit.invoke();
        }
        return Unit.INSTANCE;
    }
}
