/*
 * Sorts LegacySkuToBookRow objects in ascending order of their SKU id.
 */
package app.data;

import app.legacy.LegacySkuToBookRow;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SessionComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Any argument that is not a LegacySkuToBookRow throws ClassCastException; compareValues
        // puts a null id first.
        return ComparisonsKt.compareValues(((LegacySkuToBookRow) a).getSkuId(), ((LegacySkuToBookRow) b).getSkuId());
    }
}
