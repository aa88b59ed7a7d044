/*
 * Raw comparator for sorting legacy book rows in ascending order, with a null id placed first by
 * compareValues.
 */
package app.data;

import app.legacy.LegacyBookRow;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders {@link LegacyBookRow} records by their id.
 */
public final class PreparedFileComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Passing anything other than a LegacyBookRow throws ClassCastException at the cast.
        return ComparisonsKt.compareValues(((LegacyBookRow) a).id, ((LegacyBookRow) b).id);
    }
}
