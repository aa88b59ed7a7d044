/*
 * Wraps a call to EnumStringConverters.ActionButtons as a two-argument Compose lambda. It passes
 * the stored kind, modifier, both callbacks and padding values along with the incoming composer.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import hsdp.EnumStringConverters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int kind;
    public final x1.t_2 modifier;
    public final Function0 leading;
    public final Function0 trailing;
    public final int paddingStart;
    public final int paddingEnd;

    public ButtonLambda(int kind, x1.t_2 modifier, Function0 leading, Function0 trailing, int paddingStart, int paddingEnd) {
        this.kind = kind;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // paddingStart goes through j1.t_2.F after its lowest bit is set, so 6 becomes 7, while
        // paddingEnd passes unchanged. The second invoke argument is only cast to Integer.
        EnumStringConverters.ActionButtons(this.kind, this.modifier, this.leading, this.trailing, composer, j1.t_2.F(this.paddingStart | 1), this.paddingEnd);
        return Unit.INSTANCE;
    }
}
