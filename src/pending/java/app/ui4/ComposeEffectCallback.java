/*
 * Two-argument callback that passes the stored $content and j1.t_2.F(1) to one composable, chosen
 * by classId. Id 0 calls WeekdayHeader with a List, 1 calls showMonthCalendar with DialogContent,
 * and 2 calls showBanner with DialogOptions. Any other id calls showStreakStats with a
 * DialogOptions.Item.
 */
package app.ui4;

import java.util.List;

import app.dialog.DialogContent;
import app.dialog.DialogOptions;

public final class ComposeEffectCallback implements i10.e_2 {
    public final int classId;
    public final Object $content;

    /**
     * The middle int parameter is ignored, and only the last becomes classId.
     */
    public ComposeEffectCallback(Object obj, int i, int i2) {
        this.classId = i2;
        this.$content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                CalendarComposables.WeekdayHeader((List) this.$content, composer, j1.t_2.F(1));
                break;
            case 1:
                DialogComposables.showMonthCalendar((DialogContent) this.$content, composer, j1.t_2.F(1));
                break;
            case 2:
                DialogComposables.showBanner((DialogOptions) this.$content, composer, j1.t_2.F(1));
                break;
            default:
                StreakComposables.showStreakStats((DialogOptions.Item) this.$content, composer, j1.t_2.F(1));
                break;
        }
        return u00.l0_2.a;
    }
}
