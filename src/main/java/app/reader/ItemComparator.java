/*
 * Orders ContentWindow objects by ascending getIndex() value; both arguments are cast, so any
 * other type throws ClassCastException.
 */
package app.reader;

import app.reader.document.ContentWindow;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object t2) {
        ContentWindow it = (ContentWindow) obj;
        return ComparisonsKt.compareValues(it.getIndex(), ((ContentWindow) t2).getIndex());
    }
}
