/*
 * Two-argument callback that calls one of three composables again with three stored arguments,
 * chosen by classId. Id 0 calls CalendarComposables.ActionButton with an icon, text and click
 * callback. Id 1 calls DialogComposables.showDialogScreen with a DialogScreenState, and any other
 * id calls showTrainingScreen with a TrainingState. The stored arguments are untyped Objects, so
 * they must match the id or the casts throw.
 */
package app.ui4;

import app.dialog.DialogScreenState;
import app.training.data.TrainingState;

public final class ComposableRenderer implements i10.e_2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    /**
     * The first int is changedFlags and the second is classId, which differs from the field order.
     */
    public ComposableRenderer(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.classId = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    j2.b_2 icon = (j2.b_2) this.first;
                    String text = (String) this.second;
                    i10.a_2 onClick = (i10.a_2) this.third;
                    j1.p_2 composer = (j1.p_2) obj;
                    ((Integer) obj2).intValue();
                    // changedFlags is passed with bit 1 set, so flags 6 become 7 and flags 7 stay
                    // 7.
                    CalendarComposables.ActionButton(icon, text, onClick, composer, j1.t_2.F(this.changedFlags | 1));
                    break;
                }
            case 1:
                {
                    DialogScreenState state = (DialogScreenState) this.first;
                    i10.c_2 onEvent = (i10.c_2) this.second;
                    x1.t_2 modifier = (x1.t_2) this.third;
                    j1.p_2 composer = (j1.p_2) obj;
                    ((Integer) obj2).intValue();
                    DialogComposables.showDialogScreen(state, onEvent, modifier, composer, j1.t_2.F(this.changedFlags | 1));
                    break;
                }
            default:
                {
                    TrainingState state = (TrainingState) this.first;
                    i10.c_2 onEvent = (i10.c_2) this.second;
                    x1.t_2 modifier = (x1.t_2) this.third;
                    j1.p_2 composer = (j1.p_2) obj;
                    ((Integer) obj2).intValue();
                    DialogComposables.showTrainingScreen(state, onEvent, modifier, composer, j1.t_2.F(this.changedFlags | 1));
                    break;
                }
        }
        return u00.l0_2.a;
    }
}
