/*
 * Reads the scaled horizontal and vertical scroll factors from a ViewConfiguration, the pixel
 * distance Android suggests per scroll unit.
 */
package app.coroutines2;

import android.view.ViewConfiguration;

public abstract class ScrollFactors {
    public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }
}
