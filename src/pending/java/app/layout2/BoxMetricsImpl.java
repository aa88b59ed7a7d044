/*
 * Immutable set of five box measurements from which end, bottom edge and total span are derived by
 * simple sums, while scale returns a new instance.
 */
package app.layout2;

public final class BoxMetricsImpl implements BoxMetrics {
    public final float bottom;
    public final float left;
    public final float padding;
    public final float spacing;
    public final float top;

    public BoxMetricsImpl(float left, float spacing, float padding, float top, float bottom) {
        this.left = left;
        this.spacing = spacing;
        this.padding = padding;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final float getLeft() {
        return this.left;
    }

    @Override
    public final float getBottom() {
        return this.bottom;
    }

    @Override
    public final float getEnd() {
        return getTop() + getSpacing();
    }

    @Override
    public final float getBottomEdge() {
        return getBottom() + getPadding();
    }

    @Override
    public final BoxMetricsImpl scale(float scale) {
        // Only left, spacing and padding are multiplied, and top and bottom keep their values, so
        // scaling (1,2,3,4,5) by 2 gives (2,4,6,4,5).
        return new BoxMetricsImpl(getLeft() * scale, getSpacing() * scale, getPadding() * scale, getTop(), getBottom());
    }

    @Override
    public final float getSpan(int barCount) {
        // Everything is summed, with left counted once per gap between bars: left 2, spacing 3,
        // padding 1, top 4, bottom 5 and 3 bars give 4+3+1+4+5 = 17.
        float offset = getLeft() * (barCount - 1);
        float spacing = getSpacing();
        float inner = getPadding() + spacing + offset;
        float top = getTop();
        return getBottom() + top + inner;
    }

    @Override
    public final float getTop() {
        return this.top;
    }

    public final float getPadding() {
        return this.padding;
    }

    public final float getSpacing() {
        return this.spacing;
    }
}
