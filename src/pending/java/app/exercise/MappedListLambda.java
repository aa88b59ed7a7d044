/*
 * Maps an index to the result of transform applied to the list element at that index; an
 * out-of-range index throws before transform runs.
 */
package app.exercise;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MappedListLambda implements Function1 {
    public final Function1 transform;
    public final List items;

    public MappedListLambda(Function1 transform, List list) {
        this.transform = transform;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        Object item = this.items.get(index);
        return this.transform.invoke(item);
    }
}
