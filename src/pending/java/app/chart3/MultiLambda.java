/*
 * A two-argument composable callback that replays one of four captured composable calls, chosen by
 * $r8$classId, with the Composer passed to invoke. Id 0 calls ActionRows.ActionBox, id 1
 * ActionRows.ActionRow, id 2 TintedIcons.PainterIcon, and any other id TintedIcons.VectorIcon. The
 * Object-typed $modifier, $icon and $content fields change meaning per id and are cast back in
 * invoke, so each constructor's id must agree with what it stores. Every branch sets the low bit
 * of $changed before ComposerKt.updateFlags and passes $defaults unchanged.
 */
package app.chart3;

import app.charset.TintedIcons;
import app.backup2.ExclusiveContinuation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.painter.PainterSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class MultiLambda implements Function2 {
    public final int $r8$classId;
    // Modifier2, or ExclusiveContinuation for class id 1
    public final Object $modifier;
    public final long $color;
    /**
     * $icon is a Function0 for ids 0 and 1, a PainterSource for id 2, and an ImageVector
     * otherwise.
     */
    public final Object $icon;
    /**
     * $content is a Function2 for ids 0 and 1, and a description String for ids 2 and up.
     */
    public final Object $content;
    public final int $changed;
    public final int $defaults;

    /**
     * Always id 0. ActionBox receives the flags first and the Modifier last, and invoke keeps that
     * order.
     */
    public MultiLambda(int changed, int defaults, long j, Function0 function0, Function2 function2, Modifier modifier2) {
        this.$r8$classId = 0;
        this.$modifier = modifier2;
        this.$color = j;
        this.$icon = function0;
        this.$content = function2;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    /**
     * Always id 1. The ExclusiveContinuation is stored in $modifier, which is where invoke reads
     * it for this id.
     */
    public MultiLambda(long j, Function0 function0, ExclusiveContinuation exclusiveContinuation, Function2 function2, int i, int i2) {
        this.$r8$classId = 1;
        this.$color = j;
        this.$icon = function0;
        this.$modifier = exclusiveContinuation;
        this.$content = function2;
        this.$changed = i;
        this.$defaults = i2;
    }

    /**
     * Takes the id from its last argument. It must be 2 when icon is a PainterSource and 3 or more
     * when it is an ImageVector, or the casts in invoke fail.
     */
    public MultiLambda(Object icon, String str, Modifier modifier2, long j, int i, int i2, int classId) {
        this.$r8$classId = classId;
        this.$icon = icon;
        this.$content = str;
        this.$modifier = modifier2;
        this.$color = j;
        this.$changed = i;
        this.$defaults = i2;
    }

    @Override // app.functions.ComposableLambdaSource
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                Modifier modifier2 = (Modifier) this.$modifier;
                Function0 function0 = (Function0) this.$icon;
                Function2 function2 = (Function2) this.$content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: with a $changed of 0, ActionBox gets updateFlags(1) as its first
                // argument.
                ActionRows.ActionBox(ComposerKt.updateFlags(this.$changed | 1), this.$defaults, this.$color, function0, function2, composer, modifier2);
                break;
            }
            case 1: {
                Function0 function0 = (Function0) this.$icon;
                ExclusiveContinuation exclusiveContinuation = (ExclusiveContinuation) this.$modifier;
                Function2 function2 = (Function2) this.$content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerKt.updateFlags(this.$changed | 1);
                ActionRows.ActionRow(this.$color, function0, exclusiveContinuation, function2, composer2, flags, this.$defaults);
                break;
            }
            case 2: {
                PainterSource painter = (PainterSource) this.$icon;
                String description = (String) this.$content;
                Modifier modifier2 = (Modifier) this.$modifier;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerKt.updateFlags(this.$changed | 1);
                TintedIcons.PainterIcon(painter, description, modifier2, this.$color, composer3, flags, this.$defaults);
                break;
            }
            default: {
                ImageVector imageVector = (ImageVector) this.$icon;
                String description = (String) this.$content;
                Modifier modifier2 = (Modifier) this.$modifier;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerKt.updateFlags(this.$changed | 1);
                TintedIcons.VectorIcon(imageVector, description, modifier2, this.$color, composer4, flags, this.$defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
