package app.profile2;

import app.data.query.Composer;
import app.data.query.ComposerKt;
import app.ui4.StatisticsChartKt;
import core.Unit;
import functions.ActionLambdaSource;
import functions.ComposableLambdaSource;
import ui.Modifier2;

/**
 * Kind 0 shows the profile confirm dialog and any other kind shows period navigation; both take
 * the same four arguments.
 */
public final class ConfirmDialogContent implements ComposableLambdaSource {
    public final int kind;
    public final Modifier2 modifier;
    public final String text;
    public final ActionLambdaSource primaryAction;
    public final ActionLambdaSource secondaryAction;

    /**
     * changed is not stored, and invoke always passes fixed flags of 7.
     */
    public ConfirmDialogContent(Modifier2 modifier, String text, ActionLambdaSource primaryAction, ActionLambdaSource secondaryAction, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0:
                ProfileComposables.confirmDialog(this.modifier, this.text, this.primaryAction, this.secondaryAction, ((Composer) p1), ComposerKt.updateChangedFlags(7));
                break;
            default:
                StatisticsChartKt.PeriodNavigation(this.modifier, this.text, this.primaryAction, this.secondaryAction, ((Composer) p1), ComposerKt.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
