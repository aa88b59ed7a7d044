/*
 * Orders ConfigGroup objects by how many results each holds, comparing the sizes of their
 * getResults lists so fewer results sort first.
 */
package app.lambda;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SizeComparator implements Comparator
{
    @Override
    public final int compare(Object obj1, Object obj2)
    {
        ConfigGroup group1 = (ConfigGroup) obj1;
        ConfigGroup group2 = (ConfigGroup) obj2;
        return ComparisonsKt.compareValues(group1.getResults().size(), group2.getResults().size());
    }
}
