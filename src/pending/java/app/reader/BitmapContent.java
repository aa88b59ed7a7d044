/*
 * Holds every argument of one call to v10.f0_2.g, a bitmap, path, modifier, label, two long
 * values, a flag and two ints, and replays that call each time it is invoked with a composer and
 * an integer.
 */
package app.reader;

import android.graphics.Bitmap;

public final class BitmapContent implements i10.e_2 {
    public final Bitmap bitmap;
    public final String path;
    public final x1.t_2 modifier;
    public final String label;
    public final long width;
    public final long height;
    public final boolean scaled;
    public final int contentScale;
    public final int alpha;

    public BitmapContent(Bitmap bitmap, String str, x1.t_2 modifier2, String str2, long j,
            long j2, boolean z, int i, int i2) {
        this.bitmap = bitmap;
        this.path = str;
        this.modifier = modifier2;
        this.label = str2;
        this.width = j;
        this.height = j2;
        this.scaled = z;
        this.contentScale = i;
        this.alpha = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        ((Integer) obj2).intValue();
        // contentScale with bit 0 set goes through j1.t_2.F, e.g. 4 becomes 5 and 5 stays 5, while
        // alpha is passed unchanged in the last position.
        int changed = j1.t_2.F(this.contentScale | 1);
        v10.f0_2.g(this.bitmap, this.path, this.modifier, this.label, this.width, this.height,
                this.scaled, composer, changed, this.alpha);
        // The same constant is returned on every call.
        return u00.l0_2.a;
    }
}
