/*
 * Adapts a two-argument function to Comparator: compare calls the function and truncates the
 * returned Number to int, so the function decides the order.
 */
package app.training3;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 function;

    public FunctionComparator(Function2 function) {
        this.function = function;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ((Number)function.invoke(o1, o2)).intValue();
    }
}
