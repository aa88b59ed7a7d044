/*
 * Turns an index callback into an item callback. invoke reads the index as a Number, fetches that
 * element of items and forwards it, returning the callback's result.
 */
package app.profile2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class MappedCallback implements Function1 {
    public final Function1 callback;
    public final List items;

    public MappedCallback(Function1 callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return this.callback.invoke(this.items.get(((Number) index).intValue()));
    }
}
