package app.ui4;

import kotlin.ranges.ClosedFloatRange;

/**
 * The end field holds the inclusive end.
 */
public final class FloatRange implements ClosedFloatRange {
    public final float start;
    public final float end;

    public FloatRange(float f, float f2) {
        this.start = f;
        this.end   = f2;
    }

    public final float getEndInclusive() {
        // The inclusive end is the stored end.
        return this.end;
    }
}
