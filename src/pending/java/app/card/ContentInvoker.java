/*
 * Two-argument callback that renders ExerciseEditHeader from the label, duration, icon, icon
 * color, modifier and three callbacks captured at construction.
 */
package app.card;

import app.icon.Icon;
import app.icon.IconColor;
import kotlin.Unit;

public final class ContentInvoker implements i10.e_2 {
    public final String label;
    public final Icon model;
    public final IconColor handler;
    public final i10.a_2 onAction;
    public final i10.a_2 onCancel;
    public final i10.a_2 onDismiss;
    public final x1.t_2 theme;
    public final Long duration;

    /**
     * model keeps the Icon and handler keeps the IconColor, whatever their names suggest.
     */
    public ContentInvoker(String str, Long l, Icon icon, IconColor iconColor, x1.t_2 modifier, i10.a_2 onAction, i10.a_2 onCancel, i10.a_2 onDismiss, int i) {
        this.label = str;
        this.duration = l;
        this.model = icon;
        this.handler = iconColor;
        this.theme = modifier;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }

    /**
     * obj2 must be an Integer: the cast throws for any other type and unboxing throws on null,
     * though the value is then discarded. The result of j1.t_2.F(24577) is passed as the last
     * argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).intValue();
        int $changed = j1.t_2.F(24577);
        ExerciseScreensKt.ExerciseEditHeader(this.label, this.duration, this.model, this.handler, this.theme, this.onAction, this.onCancel, this.onDismiss, composer, $changed);
        return Unit.INSTANCE;
    }
}
