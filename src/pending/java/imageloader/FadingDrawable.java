/*
 * A BitmapDrawable that, unless the bitmap came from MEMORY, fades the bitmap in over the previous
 * drawable across 200 milliseconds of uptime. Each draw computes progress from startTimeMillis:
 * below 1 it paints the placeholder and then the bitmap at a scaled alpha, and once 1 is reached
 * it drops the placeholder and draws normally. Alpha, bounds and color filter changes are
 * forwarded to the placeholder so both layers stay aligned and matched.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

public final class FadingDrawable extends BitmapDrawable {
    public static final int INITIAL_VALUE;
    public int alpha = 255;
    public Drawable placeholder;
    public boolean animating;
    public long startTimeMillis;

    static {
        INITIAL_VALUE = 0;
        // the paint is created but never kept
        new Paint();
    }

    public FadingDrawable(Context context, Bitmap bitmap, Drawable drawable, ImageSource loadedFrom) {
        super(context.getResources(), bitmap);
        float density = context.getResources().getDisplayMetrics().density;
        // Bitmaps served from memory show at once; any other source starts the fade with the given
        // drawable as the placeholder, which may be null.
        if (loadedFrom != ImageSource.MEMORY) {
            this.placeholder = drawable;
            this.animating = true;
            this.startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    public static void clearAndStart(ImageView imageView) {
        imageView.setImageDrawable(null);
        if (imageView.getDrawable() instanceof Animatable) {
            ((Animatable) imageView.getDrawable()).start();
        }
    }

    @Override // android.graphics.drawable.BitmapDrawable, android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        if (!this.animating) {
            super.draw(canvas);
            return;
        }
        // Elapsed uptime over 200 gives progress, so 100 ms after construction this is 0.5.
        float uptimeMillis = ((float) (SystemClock.uptimeMillis() - this.startTimeMillis)) / 200.0f;
        if (uptimeMillis >= 1.0f) {
            // Once the fade completes the placeholder is released and later draws skip the timing
            // work.
            this.animating = false;
            this.placeholder = null;
            super.draw(canvas);
            return;
        }
        Drawable drawable = this.placeholder;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        // The bitmap's alpha scales with progress: with alpha 255 and progress 0.5 it is drawn at
        // (int)127.5 = 127 over the fully drawn placeholder.
        super.setAlpha((int) (this.alpha * uptimeMillis));
        super.draw(canvas);
        // Restores the stored alpha so the temporary fade value does not carry into later draws.
        super.setAlpha(this.alpha);
    }

    @Override // android.graphics.drawable.BitmapDrawable, android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        Drawable drawable = this.placeholder;
        if (drawable != null) {
            // Keeps the placeholder covering the same area as the bitmap so the two layers line up
            // during the fade.
            drawable.setBounds(rect);
        }
        super.onBoundsChange(rect);
    }

    @Override // android.graphics.drawable.BitmapDrawable, android.graphics.drawable.Drawable
    public void setAlpha(int i) {
        // Saved here because draw overrides the bitmap's alpha temporarily and needs this value
        // both to scale and to restore.
        this.alpha = i;
        Drawable drawable = this.placeholder;
        if (drawable != null) {
            drawable.setAlpha(i);
        }
        super.setAlpha(i);
    }

    @Override // android.graphics.drawable.BitmapDrawable, android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        Drawable drawable = this.placeholder;
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
        super.setColorFilter(colorFilter);
    }
}
