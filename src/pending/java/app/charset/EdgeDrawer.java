/*
 * Draws an edge indicator in a fixed color with fixed flags. Its thickness is capped at the
 * drawing area's height, and it is vertically centered unless that offset exceeds a maximum inset.
 * In right-to-left layouts the same drawing is mirrored horizontally around the center.
 */
package app.charset;

import dramerex.o1_2;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.unit.LayoutDirection;

public final class EdgeDrawer implements Function1 {

    public final long color;

    public final int flags;

    public EdgeDrawer(long color, int flags) {
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The low 32 bits of the packed size hold the height.
        float min = Math.min(drawScope.toPx(EdgeIndicator.THICKNESS), Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)));
        float inset = drawScope.toPx(EdgeDefaults.MAX_INSET);
        // Offset that would center the indicator; for example, height 40px and thickness 4px give
        // 18px.
        float centered = (Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - min) / 2;
        // Uses the centered offset when it does not exceed the maximum inset. With an 8px cap,
        // 18px stays 8px; with a 20px cap, it becomes 18px.
        if (!(centered > inset)) {
            inset = centered;
        }
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        LayoutDirection rtl = LayoutDirection.Rtl;
        long color = this.color;
        int flags = this.flags;
        if (layoutDirection == rtl) {
            long center = drawScope.getCenter();
            DrawContext drawContext = drawScope.getDrawContext();
            long previousSize = drawContext.getSize();
            drawContext.getCanvas().save();
            try {
                // Mirror horizontally around the center for right-to-left layouts.
                drawContext.transform.scale(-1.0f, 1.0f, center);
                EdgeIndicator.draw(drawScope, flags, color, min, inset);
            } finally {
                // Runs even if drawing throws, pairing with the canvas save and the size recorded
                // before the transform.
                o1_2.i(drawContext, previousSize);
            }
        } else {
            EdgeIndicator.draw(drawScope, flags, color, min, inset);
        }
        return Unit.INSTANCE;
    }
}
