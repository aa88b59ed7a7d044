/*
 * Callback that draws a path onto a scaled canvas with the given paint, pixel size, font scale,
 * density and stroke-width factor.
 */
package app.draw;

import android.graphics.Paint;
import android.graphics.Path;

import app.reader.render.ScaledCanvasWrapper;

public interface PathDrawer {
    void drawPath(ScaledCanvasWrapper scaledCanvasWrapper, Paint paint, Path path, float sizeInPixels, float fontScale, float dpi, float strokeWidthFactor);
}
