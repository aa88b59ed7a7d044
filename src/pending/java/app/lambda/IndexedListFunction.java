/*
 * Maps a numeric index to the list element at that position and returns the wrapped function
 * applied to it; a non-Number argument fails the cast.
 */
package app.lambda;

import java.util.List;

public final class IndexedListFunction implements i10.c_2
{
    public final List list;
    public final i10.c_2 function;

    public IndexedListFunction(i10.c_2 function, List list) {
        this.function = function;
        this.list = list;
    }

    @Override
    public final Object invoke(Object itemIndex)
    {
        int index = ((Number) itemIndex).intValue();
        Object item = list.get(index);
        return function.invoke(item);
    }
}
