/*
 * Holds a target and two ints, and serves three interfaces from that shared state, each casting
 * the target to a different type. `a(int)` forwards all three ints to a `us_2`. `p` writes margins
 * from window insets. `invoke` passes the ints and a `pf_2` event to `bq0.a`. A method only works
 * when the target's actual type matches its cast.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

import yads.bq0;
import yads.mh5;
import yads.nf_2;
import yads.pf_2;
import yads.ue3;
import yads.us_2;

public final class IndexedListener implements ue3, mh5, f5.z_2 {
    public final Object target;
    public final int index;
    public final int offset;

    public IndexedListener(Object target, int index, int offset) {
        this.target = target;
        this.index = index;
        this.offset = offset;
    }

    public int a(int i) {
        return ((us_2) target).a(index, offset, i);
    }

    @Override
    public f5.v1_2 p(View view, f5.v1_2 windowInsets) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) target;
        int ignored = SearchView.F;
        // For example, an index of 16 and `c()` returning 24 give a left margin of 40. The insets
        // object is returned unchanged.
        marginLayoutParams.leftMargin = index + windowInsets.c();
        marginLayoutParams.rightMargin = offset + windowInsets.d();
        return windowInsets;
    }

    @Override
    public final void invoke(Object obj) {
        nf_2 owner = (nf_2) target;
        int i = offset;
        bq0.a(
                owner,
                index,
                i,
                (pf_2) obj
        );
    }
}
