/*
 * At class load, sets spaceRequired to 0 and constructs a Bounds from two positive and two
 * negative infinities.
 */
package app.ui;

import geometry.Bounds;

public abstract class Rects {
    public static final int spaceRequired;

    static {
        spaceRequired = 0;
        new Bounds(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    }
}
