/*
 * Abstract Drawable that is also typed as Drawable.Callback and DrawableTarget; subclasses must
 * implement applyDrawable.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbackBase extends Drawable implements Drawable.Callback, DrawableTarget {
    public DrawableCallbackBase() {
    }

    public abstract void applyDrawable(Drawable drawable);
}
