/*
 * Holds two objects and an int and, when invoked with one more value, passes them to a static
 * routine chosen by selector. A second entry point, execute, ignores selector and passes index
 * plus one.
 */
package app.dispatch;

import ob.a_2;

import yads.bq0;
import yads.f62;
import yads.nf_2;
import yads.pf_2;
import yads.ue3;
import yads.ui4;
import yads.vi4;
import yads.zl3;

public final class ActionRunner implements ue3, a_2 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final int index;

    /**
     * Always sets selector to 1, so invoke takes the default branch into f62.a with these two vi4
     * values.
     */
    public ActionRunner(vi4 first, vi4 second, int index) {
        this.selector = 1;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    public ActionRunner(Object obj, Object obj2, int i, int i2) {
        this.selector = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.selector) {
            case 0:
                bq0.a((nf_2) this.first, (zl3) this.second, this.index, (pf_2) obj);
                break;
            // Every selector other than 0 lands here, not only 1.
            default:
                f62.a(this.index, (vi4) this.first, (vi4) this.second, (ui4) obj);
                break;
        }
    }

    @Override
    public Object execute() {
        ((mb.j_2) this.first).d.a((gb.x_2) this.second, this.index + 1);
        return null;
    }
}
