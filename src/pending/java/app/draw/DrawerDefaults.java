/*
 * Builds corner shapes that use the same sized corner on all four sides. When the class loads, it
 * creates a default shape with corners of 50 and a default draw style once, and every caller
 * shares them.
 */
package app.draw;

import app.draw.corner.Corner;
import app.draw.corner.CornerShape;
import app.draw.corner.CornerStyle;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

public abstract class DrawerDefaults {
    public static final CornerShape defaultDrawer;
    public static final DrawStyle defaultStyle;

    static {
        int DEFAULT_PADDING = 50;
        defaultDrawer = createDrawer(DEFAULT_PADDING);
        defaultStyle = new DrawStyle(7);
    }

    /**
     * Each call allocates a new shape and gives the single size argument to every corner, all with
     * the one shared default corner style.
     */
    public static CornerShape createDrawer(int paddingPx) {
        CornerStyle roundCap = CornerStyle.DEFAULT;
        return new CornerShape(new Corner.Sized(paddingPx, roundCap),
                new Corner.Sized(paddingPx, roundCap),
                new Corner.Sized(paddingPx, roundCap),
                new Corner.Sized(paddingPx, roundCap));
    }
}
