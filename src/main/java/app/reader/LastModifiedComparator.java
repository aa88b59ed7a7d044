/*
 * Orders File objects newest first by comparing the second argument's lastModified() against the
 * first's, reversing ascending order.
 */
package app.reader;

import java.io.File;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class LastModifiedComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object t2) {
        // Example: for files with times 100 and 200, compare(100-file, 200-file) is positive, so
        // the 200 file sorts first.
        long lastModified = ((File) t2).lastModified();
        long lastModified2 = ((File) obj).lastModified();
        return ComparisonsKt.compareValues(lastModified, lastModified2);
    }
}
