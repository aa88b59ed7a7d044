/*
 * Maps LoadState ordinal 0 to switch case 1 at class load; every other LoadState stays 0.
 */
package app.reader;

public abstract class PendingStateMapping {
    public static final int[] $SwitchMap$app$reader$LoadState;

    static {
        int[] map = new int[LoadState.values().length];
        try {
            // Slot of LoadState.Pending.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$reader$LoadState = map;
    }
}
