/*
 * Level and level-step choices of 5, 7 and 9, plus every LineOfSightFieldType, with DEFAULT
 * preselected.
 */
package app.defaults;

import java.util.List;

import app.data.mode.LineOfSightFieldType;

import kotlin.collections.CollectionsKt;

public final class LevelDefaults
{
    public static final List<Integer> levels = CollectionsKt.listOf(
        5, 7, 9
    );

    public static final int defaultLevel = 5;

    public static final List<Integer> levelSteps = CollectionsKt.listOf(
        5, 7, 9
    );

    /**
     * Unlike defaultLevel, which is the first entry 5, the step default is the middle entry 7.
     */
    public static final int defaultStep = 7;

    public static final LineOfSightFieldType[] levelValues = LineOfSightFieldType.values();

    public static final LineOfSightFieldType defaultLevelValue = LineOfSightFieldType.DEFAULT;

    public static final LevelDefaults instance = new LevelDefaults();
}
