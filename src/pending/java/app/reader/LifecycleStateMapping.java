/*
 * Builds, at class load, a table from Lifecycle.Event ordinals to switch case numbers. ON_START
 * maps to 1, ON_STOP maps to 2, and every other event stays 0.
 */
package app.reader;

import androidx.lifecycle.Lifecycle;
import reader.domain.model.ReadingMode;

public abstract class LifecycleStateMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // Each NoSuchFieldError guard lets the table still load if that constant is absent at run
        // time; the missing slot is then left at 0.
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
        // Table for ReadingMode, built but not kept.
        int[] modes = new int[ReadingMode.values().length];
        try {
            // These slots are written at fixed indexes 2 and 3, not looked up through a constant's
            // ordinal.
            modes[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
