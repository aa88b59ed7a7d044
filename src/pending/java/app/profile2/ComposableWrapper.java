/*
 * Stores the arguments of one of three composable calls and repeats that call on the composer
 * given to invoke. The target depends on kind: 0 calls ProfileComposables.levelRow, 1 calls
 * ChipContentKt.content, and any other value calls ChipGroupContentKt.content. The second argument
 * of invoke is ignored, and every branch returns Unit.
 */
package app.profile2;

import app.charset.ChipContent;
import app.charset.ChipContentKt;
import app.charset.ChipGroupContent;
import app.charset.ChipGroupContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableWrapper implements Function2 {
    /**
     * The first constructor sets this to 0, and the second takes it as given. invoke casts
     * argument to the type its branch expects, so kind and argument must match.
     */
    public final int kind;
    public final boolean selected;
    /**
     * For kind 0 this is the row value passed to levelRow. For the other kinds it holds changed
     * flags, which invoke ORs with 1 before passing them to updateChangedFlags.
     */
    public final int value;
    public final Modifier modifier;
    public final Object argument;
    public final boolean enabled;

    public ComposableWrapper(boolean selected, int value, Modifier modifier, Function0 action, boolean enabled, int changed) {
        this.kind = 0;
        this.selected = selected;
        this.value = value;
        this.modifier = modifier;
        this.argument = action;
        this.enabled = enabled;
    }

    public ComposableWrapper(boolean selected, Modifier modifier, boolean enabled, Object argument, int value, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0:
                ProfileComposables.levelRow(this.selected, this.value, this.modifier, ((Function0) this.argument), this.enabled, ((Composer) p1), ComposerKt.updateChangedFlags(1));
                break;
            case 1:
                ChipContentKt.content(this.selected, this.modifier, this.enabled, ((ChipContent) this.argument), ((Composer) p1), ComposerKt.updateChangedFlags(this.value | 1));
                break;
            default:
                ChipGroupContentKt.content(this.selected, this.modifier, this.enabled, ((ChipGroupContent) this.argument), ((Composer) p1), ComposerKt.updateChangedFlags(this.value | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
