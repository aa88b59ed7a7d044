/*
 * A Function1 that reads the stored list at the integer index it receives and then returns null.
 * An index out of range throws from List.get.
 */
package app.ui4;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter2 implements Function1 {
    public final List items;

    public ListItemGetter2(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = ((Number) p1).intValue();
        items.get(i);
        return null;
    }
}
