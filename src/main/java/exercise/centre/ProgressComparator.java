/*
 * Orders ConfigTemplate values by getOrder through compareValues; each compared element must be a
 * ConfigTemplate or the cast fails.
 */
package exercise.centre;

import app.template.ConfigTemplate;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ProgressComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((ConfigTemplate) t).getOrder(), ((ConfigTemplate) t2).getOrder());
    }
}
