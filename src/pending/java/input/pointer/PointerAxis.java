/*
 * Wraps an int axis value with value equality. Two instances are equal only when both are
 * PointerAxis with the same value, and hashCode is derived from that same int. FIRST and SECOND
 * supply the values 1 and 2.
 */
package input.pointer;

public final class PointerAxis {
    public static final PointerAxisCompanion Companion = new PointerAxisCompanion(null);
    public static final int FIRST;
    public static final int SECOND;
    public final int value;

    static {
        FIRST = 1;
        SECOND = 2;
    }

    public PointerAxis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PointerAxis) {
            int value = ((PointerAxis) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + value + ")";
    }
}
