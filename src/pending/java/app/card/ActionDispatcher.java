/*
 * Turns a fixed action index into one intent sent to a CreatorViewModel, so one class can serve as
 * several different no-argument callbacks.
 */
package app.card;

import app.training.OnAddExerciseButtonClick;
import app.training.OnBackPressed;
import app.training.OnCredentialsDialogDismissed;
import app.training.OnExerciseBottomSheetDismissed;
import training.creator.CreatorViewModel;
import kotlin.Unit;

public final class ActionDispatcher implements i10.a_2 {
    public final CreatorViewModel dispatcher;
    public final int actionIndex;

    /**
     * Indexes 0 to 2 pick specific intents; any other value, including negatives, falls through to
     * the back-pressed intent.
     */
    public ActionDispatcher(CreatorViewModel creatorViewModel, int i) {
        this.actionIndex = i;
        this.dispatcher = creatorViewModel;
    }

    /**
     * Exactly one onIntent call per invocation, always returning Unit.INSTANCE. Example:
     * actionIndex 7 sends OnBackPressed.INSTANCE.
     */
    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                this.dispatcher.onIntent(OnCredentialsDialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.dispatcher.onIntent(OnExerciseBottomSheetDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.dispatcher.onIntent(OnAddExerciseButtonClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.dispatcher.onIntent(OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
