package app.lambda;

import java.util.Comparator;

/**
 * Orders config groups by result count, smallest first, and never by their contents.
 */
public final class SizeComparator implements Comparator
{
    @Override
    public final int compare(Object obj1, Object obj2)
    {
        ConfigGroup group1 = (ConfigGroup) obj1;
        ConfigGroup group2 = (ConfigGroup) obj2;
        return x00.a_2.b(group1.results.size(), group2.results.size());
    }
}
