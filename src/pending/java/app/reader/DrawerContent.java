/*
 * Stores the arguments of ReaderSettingsComposeKt.SelectableList and replays the call when invoked
 * as a two-argument callback. The list, selected index, enabled flag and selection callback are
 * forwarded unchanged.
 */
package app.reader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;

public final class DrawerContent implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final boolean enabled;
    public final Function1 onSelect;
    public final int changedFlags;
    public final int defaultFlags;

    public DrawerContent(List list, int i, boolean z, Function1 function1, int i2, int i3) {
        this.items = list;
        this.selectedIndex = i;
        this.enabled = z;
        this.onSelect = function1;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        ((Number) obj2).getClass();
        // Only changedFlags gets bit 0 set before t_2.F (for example, 4 becomes 5); defaultFlags
        // is passed through exactly as stored.
        int changedInstance = j1.t_2.F(this.changedFlags | 1);
        ReaderSettingsComposeKt.SelectableList(this.items, this.selectedIndex, this.enabled, this.onSelect, composer, changedInstance, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
