/*
 * One-argument Kotlin function that gives its input to ce1.a along with the stored pe1 owner. Kind
 * 0 casts the input to Bitmap and every other kind casts it to Drawable.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import yads.ce1;
import yads.pe1;

public final class BitmapDrawableMapper implements Function1 {
    public final int kind;
    public final pe1 owner;

    public BitmapDrawableMapper(pe1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ce1.a(this.owner, (Bitmap) value);
            // Any nonzero kind casts to Drawable; passing a Bitmap here throws ClassCastException.
            default:
                return ce1.a(this.owner, (Drawable) value);
        }
    }
}
