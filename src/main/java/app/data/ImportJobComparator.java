/*
 * Sorts LegacyAuthorToBookRow objects in ascending order of their author id.
 */
package app.data;

import app.legacy.LegacyAuthorToBookRow;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ImportJobComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast, so passing any other type throws ClassCastException; Kotlin's
        // compareValues ranks a null id before any non-null id.
        return ComparisonsKt.compareValues(((LegacyAuthorToBookRow) a).getAuthorId(), ((LegacyAuthorToBookRow) b).getAuthorId());
    }
}
