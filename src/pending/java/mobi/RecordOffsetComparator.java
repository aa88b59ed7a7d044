/*
 * A comparator that orders kotlin Pair objects by their c component, read as Integer, in ascending
 * order.
 */
package mobi;

import java.util.Comparator;

import kotlin.Pair;

import kotlin.comparisons.ComparisonsKt;

/** Orders entries by their integer value, ascending. */
public final class RecordOffsetComparator implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        final var ia = (Pair) a;
        final var ib = (Pair) b;
        // Throws ClassCastException if an element is not a Pair or if c is not an Integer.
        return ComparisonsKt.compareValues((Integer) ia.c, (Integer) ib.c);
    }
}
