/*
 * A Function2 that takes a composer and an integer and calls TemplateScreenKt.TemplateEditButton
 * with the modifier, click callback and two booleans captured at construction.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoolFlagLambda implements Function2 {
    public final x1.t_2 modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean visible;

    public BoolFlagLambda(x1.t_2 modifier, Function0 onClick, boolean enabled, boolean visible, int i1) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object def, Object composer) {
        j1.p_2 $composer = (j1.p_2) def;
        ((Integer) composer).intValue();
        // The integer argument of invoke is not passed on. The final int comes from j1.t_2.F
        // applied to the fixed value 1.
        int $i$1 = j1.t_2.F(1);
        TemplateScreenKt.TemplateEditButton(modifier, onClick, enabled, visible, $composer, $i$1);
        return Unit.INSTANCE;
    }
}
