/*
 * Holds a modifier, a text and two callbacks, and calls a composable with those four values on the
 * composer given to invoke. Kind 0 calls ProfileComposables.confirmDialog, and any other kind
 * calls StatisticsChartKt.PeriodNavigation. Both branches pass updateChangedFlags(7) and return
 * Unit.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui4.StatisticsChartKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ConfirmDialogContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    /**
     * The kind given here decides which composable invoke calls later. Any value other than 0
     * leads to PeriodNavigation.
     */
    public ConfirmDialogContent(Modifier modifier, String text, Function0 primaryAction, Function0 secondaryAction, int changed, int kind) {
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
