/*
 * Implements Provider over one captured target whose expected type depends on kind. Kinds 0 to 9
 * cast it to hx0 and call a matching static hx0 method, while any other kind treats it as a
 * TextView for wc5.a.
 */
package app.dispatch;

import android.widget.TextView;

import provider.Provider;

import yads.hx0;
import yads.wc5;

/** get()按kind调用对应的静态方法。 */
public final class TextViewSupplier
        implements Provider {
    public final int kind;
    public final Object target;
    public TextViewSupplier(Object t, int k) { kind = k; target = t; }
    @Override public final Object get() {
        switch (kind) {
            case 0: return hx0.E((hx0) target);
            case 1: return hx0.q((hx0) target);
            case 2: return hx0.r((hx0) target);
            case 3: return hx0.w((hx0) target);
            case 4: return hx0.B((hx0) target);
            case 5: return hx0.h((hx0) target);
            case 6: return hx0.j((hx0) target);
            case 7: return hx0.k((hx0) target);
            case 8: return hx0.P((hx0) target);
            case 9: return hx0.n((hx0) target);
            // A target that does not match its kind fails with ClassCastException here in get, not
            // at construction.
            default: return wc5.a((TextView) target);
        }
    }
}
