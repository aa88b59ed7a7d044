/*
 * Zero-argument callback whose classId picks one of two kinds of work. Ids 0, 1 and 2 send next,
 * previous or current month events through an i10.c_2 target. Any other id queries an rp.k target
 * and returns the sp.b_2 of the first laid-out item covering at least 90% of the viewport span, or
 * null. Each branch casts target, so its type must match the id.
 */
package app.ui4;

import java.util.ArrayList;

import app.dialog.ShowCurrentMonth;
import app.dialog.ShowNextMonth;
import app.dialog.ShowPreviousMonth;

public final class ButtonActionLambda implements i10.a_2 {
    public final int classId;
    public final Object target;

    public ButtonActionLambda(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    ((i10.c_2) this.target).invoke(ShowNextMonth.INSTANCE);
                    break;
                }
            case 1:
                {
                    ((i10.c_2) this.target).invoke(ShowPreviousMonth.INSTANCE);
                    break;
                }
            case 2:
                {
                    ((i10.c_2) this.target).invoke(ShowCurrentMonth.INSTANCE);
                    break;
                }
            default:
                {
                    rp.d_2 layoutInfo = ((rp.k) this.target).g();
                    boolean empty = layoutInfo.a().isEmpty();
                    sp.b_2 month = null;
                    if (!empty) {
                        // For example, h() of 0 and k() of 1000 give a threshold of 900.
                        int start = layoutInfo.h();
                        // 90% of the viewport span
                        float threshold = (layoutInfo.k() + start) * 90.0F / 100.0F;
                        ArrayList items = layoutInfo.a();
                        int size = items.size();
                        int index = 0;
                        Object found;
                        while (true) {
                            if (index >= size) {
                                // A scan that finds no match leaves found null, so null is
                                // returned.
                                found = null;
                                break;
                            }
                            found = items.get(index);
                            index++;
                            rp.b_2 itemInfo = (rp.b_2) found;
                            // An item with a negative offset counts only size + offset. For
                            // example, size 1000 at offset -50 gives 950, which reaches 900 and
                            // matches.
                            if (itemInfo.getOffset() < 0) {
                                int offset = itemInfo.getOffset();
                                if (!(itemInfo.getSize() + offset >= threshold)) {
                                    continue;
                                }
                            } else if (!(itemInfo.getSize() - itemInfo.getOffset() >= threshold)) {
                                continue;
                            }
                            break;
                        }
                        rp.b_2 visibleItem = (rp.b_2) found;
                        if (visibleItem != null) {
                            month = visibleItem.a();
                        }
                        return month;
                    }
                    // With no laid-out items nothing is scanned and null is returned, unlike the
                    // other ids, which return u00.l0_2.a.
                    return month;
                }
        }
        return u00.l0_2.a;
    }
}
