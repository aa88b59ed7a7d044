/*
 * Builds a lookup table, indexed by PeriodType position, that holds case numbers starting at 1.
 * Each write is guarded against NoSuchFieldError.
 */
package app.premium;

import period.PeriodType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$period$PeriodType;

    static {
        // The array is sized to the current enum, and any slot not written keeps 0.
        int[] indices = new int[PeriodType.values().length];
        try {
            PeriodType type = PeriodType.DAY;
            // Each try writes slots 0, 1 and 2 with 1, 2 and 3. A NoSuchFieldError leaves that
            // slot at 0.
            indices[0] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            PeriodType type = PeriodType.DAY;
            indices[1] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            PeriodType type = PeriodType.DAY;
            indices[2] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$period$PeriodType = indices;
    }
}
