/*
 * Abstract holder of three int constants, 1, 2 and 3, plus a companion instance.
 */
package input.pointer;

public abstract class PointerFlags {
    public static final PointerFlagsCompanion Companion = new PointerFlagsCompanion(null);
    public static final int FIRST;
    public static final int SECOND;
    public static final int THIRD;

    static {
        FIRST = 1;
        SECOND = 2;
        THIRD = 3;
    }
}
