/*
 * Mutable paint settings, with opacity defaulting to 100 and the other numbers to 0. clone is
 * shallow, so copies share the same Shader object, and the CloneNotSupportedException it catches
 * cannot occur because the class is Cloneable.
 */
package vector.shape;

import app.shape.Shader;

public class PaintState implements Cloneable {
    public Shader shader;
    public float strokeWidth;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public float opacity = 100.0f;
    public float rotation = 0.0f;
    public float scale = 0.0f;

    public PaintState() {
        FillStrokeMode[] modes = FillStrokeMode.VALUES;
    }

    @Override // java.lang.Object
    public final PaintState clone() {
        try {
            return (PaintState) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
