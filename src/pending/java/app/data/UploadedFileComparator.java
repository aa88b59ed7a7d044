/*
 * Sorts LegacyReadingSessionRow objects in ascending order of their id field.
 */
package app.data;

import app.legacy.LegacyReadingSessionRow;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class UploadedFileComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Casts both arguments, so other types throw ClassCastException; a null id sorts before
        // any non-null id.
        return ComparisonsKt.compareValues(((LegacyReadingSessionRow) a).id, ((LegacyReadingSessionRow) b).id);
    }
}
