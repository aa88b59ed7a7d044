/*
 * Two-argument callback that renders one section of a TimeRange result through
 * TimeRangeComposables. It picks header for 0, body for 1, detail for 2 and footer for any other
 * classId, each time with the stored owner and modifier.
 */
package app.ui4;

import time.TimeRange;

public final class BlockRenderer implements i10.e_2 {
    public final int classId;
    public final TimeRange owner;
    public final x1.t_2 modifier;

    /**
     * Only the last int becomes classId; the third argument is not stored.
     */
    public BlockRenderer(TimeRange timeRange, x1.t_2 modifier2, int i, int i2) {
        this.classId = i2;
        this.owner = timeRange;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                TimeRangeComposables.showResultHeader(this.owner, this.modifier, composer, j1.t_2.F(1));
                break;
            case 1:
                TimeRangeComposables.showResultBody(this.owner, this.modifier, composer, j1.t_2.F(1));
                break;
            case 2:
                TimeRangeComposables.showResultDetail(this.owner, this.modifier, composer, j1.t_2.F(1));
                break;
            default:
                TimeRangeComposables.showResultFooter(this.owner, this.modifier, composer, j1.t_2.F(1));
                break;
        }
        return u00.l0_2.a;
    }
}
