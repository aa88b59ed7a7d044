/*
 * One-argument function: the argument's int value picks a list element, which is passed to
 * function, and its result is returned unchanged.
 */
package app.lambda;

import java.util.List;

public final class IndexedListFunctionAlt implements i10.c_2
{
    public final List list;
    public final i10.c_2 function;

    public IndexedListFunctionAlt(i10.c_2 function, List list) {
        this.function = function;
        this.list = list;
    }

    @Override
    public final Object invoke(Object itemIndexObject)
    {
        int index = ((Number) itemIndexObject).intValue();
        // An index outside the list makes List.get throw IndexOutOfBoundsException.
        Object item = list.get(index);
        return function.invoke(item);
    }
}
