package app.profile2;

import app.card.ExerciseScreensKt;
import app.data.query.Composer;
import app.data.query.ComposerKt;
import app.training.BottomSheetExercise;
import core.LambdaFunction;
import core.Unit;
import functions.ActionLambdaSource;
import functions.ComposableLambdaSource;
import functions.ConnectionQuery;
import ui.Modifier2;

import java.util.Set;

/**
 * Holds arguments for either the options list (kind 0) or the exercise screen (kind 1); primary,
 * secondary and tertiary change type with kind.
 */
public final class ItemListContent implements ComposableLambdaSource {
    public final int kind;
    public final Modifier2 modifier;
    public final Object primary;
    public final ActionLambdaSource firstAction;
    public final Object secondary;
    public final LambdaFunction tertiary;
    public final ActionLambdaSource lastAction;
    public final boolean enabled;

    /**
     * Sets kind 1, so invoke takes the default branch and casts the fields back to the types given
     * here.
     */
    public ItemListContent(Modifier2 modifier, ConnectionQuery primary, ActionLambdaSource firstAction, BottomSheetExercise exercise, ConnectionQuery tertiary, ActionLambdaSource lastAction, boolean enabled, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.primary = primary;
        this.firstAction = firstAction;
        this.secondary = exercise;
        this.tertiary = tertiary;
        this.lastAction = lastAction;
        this.enabled = enabled;
    }

    /**
     * selected is kept in primary and read back as a Set when kind is 0.
     */
    public ItemListContent(Modifier2 modifier, Set selected, ActionLambdaSource firstAction, ActionLambdaSource lastAction, ActionLambdaSource secondary, ActionLambdaSource tertiary, boolean enabled, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.primary = selected;
        this.firstAction = firstAction;
        this.lastAction = lastAction;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0:
                // The changed argument p2 is ignored; fixed flags are passed on every call.
                ProfileComposables.optionsList(this.modifier, ((Set) this.primary), this.firstAction, this.lastAction, ((ActionLambdaSource) this.secondary), ((ActionLambdaSource) this.tertiary), this.enabled, ((Composer) p1), ComposerKt.updateChangedFlags(224641));
                break;
            default:
                ExerciseScreensKt.exerciseScreen(this.modifier, ((ConnectionQuery) this.primary), this.firstAction, ((BottomSheetExercise) this.secondary), ((ConnectionQuery) this.tertiary), this.lastAction, this.enabled, ((Composer) p1), ComposerKt.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
