/*
 * Routes its argument to one of three `kd1.a` overloads by casting it to `ne1`, `Drawable` or
 * `ru2` according to the selector. A value of any other type fails with a `ClassCastException`.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;

import yads.kd1;
import yads.nd1;
import yads.ne1;
import yads.ru2;

public final class DrawableMapper implements i10.c_2 {
    public final nd1 mapper;
    public final int selector;
    public DrawableMapper(nd1 mapper, int i) { this.selector = i; this.mapper = mapper; }
    @Override public final Object invoke(Object o) {
        switch (selector) {
            case 0: return kd1.a(mapper, (ne1) o);
            case 1: return kd1.a(mapper, (Drawable) o);
            default: return kd1.a(mapper, (ru2) o);
        }
    }
}
