/*
 * Captures the arguments of either the profile options list or the exercise screen and repeats the
 * matching call on a composer when invoked. The two constructors fill the shared Object fields
 * with different types and fix kind to match. This keeps the casts in invoke in line with what was
 * stored. A mismatch between kind and the stored types would fail with a ClassCastException at
 * invoke time.
 */
package app.profile2;

import app.card.ExerciseScreensKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.training.BottomSheetExercise;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

import java.util.Set;

public final class ItemListContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the selected Set for kind 0 and a Function1 for kind 1. The secondary and tertiary
     * fields change type between the two kinds in the same way.
     */
    public final Object primary;
    public final Function0 firstAction;
    public final Object secondary;
    public final Object tertiary;
    public final Function0 lastAction;
    public final boolean enabled;

    /**
     * Sets kind 1, so invoke calls exerciseScreen. The exercise is kept in secondary, and the
     * extra Function1 is kept in tertiary.
     */
    public ItemListContent(Modifier modifier, Function1 primary, Function0 firstAction, BottomSheetExercise exercise, Function1 tertiary, Function0 lastAction, boolean enabled, int changed) {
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
     * Sets kind 0, so invoke calls optionsList with the Set and the four callbacks in the order
     * they appear here.
     */
    public ItemListContent(Modifier modifier, Set selected, Function0 firstAction, Function0 lastAction, Function0 secondary, Function0 tertiary, boolean enabled, int changed) {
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
                ProfileComposables.optionsList(this.modifier, ((Set) this.primary), this.firstAction, this.lastAction, ((Function0) this.secondary), ((Function0) this.tertiary), this.enabled, ((Composer) p1), ComposerKt.updateChangedFlags(224641));
                break;
            default:
                ExerciseScreensKt.exerciseScreen(this.modifier, ((Function1) this.primary), this.firstAction, ((BottomSheetExercise) this.secondary), ((Function1) this.tertiary), this.lastAction, this.enabled, ((Composer) p1), ComposerKt.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
