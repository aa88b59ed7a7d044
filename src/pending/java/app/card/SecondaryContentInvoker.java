/*
 * Two-argument callback that renders ChangeIconButton from a focus requester, a duration, a swipe
 * callback and a modifier captured at construction.
 */
package app.card;

import kotlin.Unit;

public final class SecondaryContentInvoker implements i10.e_2 {
    public final k2.d_2 focusRequester;
    public final x1.t_2 modifier;
    public final i10.a_2 onSwipe;
    public final long durationMillis;

    public SecondaryContentInvoker(k2.d_2 focusRequester, long j, i10.a_2 onSwipe, x1.t_2 modifier, int i) {
        this.focusRequester = focusRequester;
        this.durationMillis = j;
        this.onSwipe = onSwipe;
        this.modifier = modifier;
    }

    /**
     * obj2 is cast and unboxed, so a non-Integer or null throws, and its value is then dropped;
     * j1.t_2.F(1) supplies the last argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).intValue();
        int $changed = j1.t_2.F(1);
        ExerciseScreensKt.ChangeIconButton(this.focusRequester, this.durationMillis, this.onSwipe, this.modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
