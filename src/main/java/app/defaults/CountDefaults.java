/*
 * Count choices 4 through 8 and count-step choices with the same values, each defaulting to 5.
 */
package app.defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CountDefaults
{
    public static final List<Integer> counts = CollectionsKt.listOf(
        4, 5, 6, 7, 8
    );

    /**
     * 5 is the second entry of counts.
     */
    public static final int defaultCount = 5;

    public static final List<Integer> countSteps = CollectionsKt.listOf(
        4, 5, 6, 7, 8
    );

    public static final int defaultCountStep = 5;

    public static final CountDefaults instance = new CountDefaults();
}
