/*
 * Exposes every MathematicsComplexity constant, in declaration order, as the difficulty choices,
 * with EASY as default.
 */
package app.defaults;

import app.data.mode.MathematicsComplexity;

public final class DifficultyDefaults
{
    public static final MathematicsComplexity[] values = MathematicsComplexity.values();

    public static final MathematicsComplexity defaultDifficulty = MathematicsComplexity.EASY;

    public static final DifficultyDefaults instance = new DifficultyDefaults();
}
