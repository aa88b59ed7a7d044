/*
 * Extends ShapeBase with a fixed Shape and passes the context and draw-bounds flag to the base
 * constructor.
 */
package app.shape;

import drawing.ShapeContext;
import androidx.compose.ui.graphics.Shape;

public final class ShapedEntity extends ShapeBase {
    public final Shape shape;

    public ShapedEntity(ShapeContext graphicsLayer, Shape drawImage, boolean drawBounds) {
        super(graphicsLayer, drawBounds);
        this.shape = drawImage;
    }
}
