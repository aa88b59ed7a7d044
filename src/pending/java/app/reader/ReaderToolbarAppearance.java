/*
 * Immutable toolbar style holding background and content colors as ints, a minimum height in
 * pixels and an elevation in pixels, with equality, hashing and text built from all four fields.
 */
package app.reader;

public final class ReaderToolbarAppearance {
    public final int backgroundColor;

    public final int contentColor;

    public final int minHeightPx;

    public final float elevationPx;

    public ReaderToolbarAppearance(int backgroundColor, int contentColor,
                                   int minHeightPx, float elevationPx) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.minHeightPx = minHeightPx;
        this.elevationPx = elevationPx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReaderToolbarAppearance)) {
            return false;
        }
        var that = (ReaderToolbarAppearance) other;
        if (this.backgroundColor != that.backgroundColor) {
            return false;
        }
        if (this.contentColor != that.contentColor) {
            return false;
        }
        if (this.minHeightPx != that.minHeightPx) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with the Float.hashCode used below.
        return Float.compare(this.elevationPx, that.elevationPx) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts as backgroundColor * 31, then folds in contentColor and minHeightPx
        // through a1.i_2.b with the argument 31, and finally adds the elevation's Float.hashCode.
        var hash = Integer.hashCode(this.backgroundColor) * 31;
        var withContent = a1.i_2.b(this.contentColor, hash, 31);
        var withHeight = a1.i_2.b(this.minHeightPx, withContent, 31);
        return Float.hashCode(this.elevationPx) + withHeight;
    }

    @Override
    public final String toString() {
        return a1.i_2.w("ReaderToolbarAppearance(backgroundColor=", this.backgroundColor, ", contentColor=", this.contentColor, ", minHeightPx=")
                .append(this.minHeightPx)
                .append(", elevationPx=")
                .append(this.elevationPx)
                .append(")")
                .toString();
    }
}
