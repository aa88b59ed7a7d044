/*
 * Callback that forwards its captured lock state, id, visibility and two resource ints to
 * ReaderUtils.ExpandIcon. It uses the first argument as the composer and ignores the second.
 */
package app.reader;

import hsdp.ReaderUtils;

public final class LockToggleAction implements i10.e_2 {
    public LockToggleAction(int titleRes, int iconRes, long id, boolean locked, boolean visible) {
        this.locked = locked;
        this.id = id;
        this.visible = visible;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public final boolean locked;
    public final long id;
    public final boolean visible;
    public final int titleRes;
    public final int iconRes;

    @Override
    public final Object invoke(Object o, Object obj2) {
        // The result of titleRes with its lowest bit forced on is converted here and sent in the
        // changed position, while iconRes goes last.
        final int i5 = j1.t_2.F(titleRes | 1);
        ReaderUtils.ExpandIcon(locked, id, visible, (j1.p_2) o, i5, iconRes);
        return u00.l0_2.a;
    }
}
