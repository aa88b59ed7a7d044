package app.ui4;

import kotlin.ranges.ClosedFloatRange;

/**
 * The end field is stored but never read here.
 */
public final class FloatRange implements ClosedFloatRange {
    public final float start;
    public final float end;

    public FloatRange(float f, float f2) {
        this.start = f;
        this.end   = f2;
    }

    public final float getEndInclusive() {
        // The inclusive end is always start plus 1, whatever end holds.
        return this.start + 1;
    }
}
