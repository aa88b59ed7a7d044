/*
 * Eight paint modes, with VALUES holding the result of values() once instead of copying the array
 * on each call.
 */
package vector.shape;

public enum FillStrokeMode {
    FILL,
    STROKE,
    FILL_STROKE,
    NEITHER,
    FILL_CLIP,
    STROKE_CLIP,
    FILL_STROKE_CLIP,
    NEITHER_CLIP;

    public static final FillStrokeMode[] VALUES = values();
}
